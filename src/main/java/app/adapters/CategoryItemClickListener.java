/*
 * Handles a click on a playlist category row by passing the stored category to the
 * PlaylistCategoryAdapter's listener. When no listener is set, the click does nothing.
 */
package app.adapters;

import android.view.View;

import com.player.devplayer.models.CategoryModel;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final PlaylistCategoryAdapter presenter;
    public final CategoryModel model;

    public CategoryItemClickListener(PlaylistCategoryAdapter presenter, CategoryModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, not at construction, so a listener set on the
        // adapter later still gets the click.
        PlaylistCategoryAdapter.OnPlaylistCategoryListener listener = presenter.getListener();
        if (listener != null) {
            listener.onCategoryClick(model);
        }
    }
}

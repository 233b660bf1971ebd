/*
 * Forwards a click on a category row to the callback of the owning FilterableCategoryAdapter,
 * passing the category that was bound when the listener was created.
 */
package app.adapters;

import android.view.View;

import com.player.devplayer.models.CategoryModel;

public final class CategoryClickListener implements View.OnClickListener {
    public final FilterableCategoryAdapter presenter;
    public final CategoryModel model;

    public CategoryClickListener(FilterableCategoryAdapter presenter, CategoryModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // getCallback() must return a callback here, since it is used without a null check.
        presenter.getCallback().onItemClicked(model);
    }
}

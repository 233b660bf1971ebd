/*
 * Long-press handler for a stream row. It asks the adapter's presenter to show an options menu
 * anchored on the pressed view, labelled with a type string derived from the adapter's category,
 * and passes an OptionCallback built from the holder, adapter and model.
 */
package app.stream.ui;

import android.view.View;

import com.player.devplayer.models.CategoryModel;
import com.player.devplayer.models.StreamDataModel;

import hd.l;

public final class StreamItemLongClickListener implements View.OnLongClickListener {
    public final StreamAdapter.StreamViewHolder owner;
    public final StreamDataModel model;

    public StreamItemLongClickListener(StreamAdapter.StreamViewHolder owner, StreamDataModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final boolean onLongClick(View view) {
        StreamAdapter.StreamViewHolder owner = this.owner;
        l.f(owner, "this$0");
        StreamDataModel model = this.model;
        l.f(model, "$model");
        l.e(view, "view");
        StreamAdapter adapter = owner.adapter;
        CategoryModel category = adapter.category;
        String categoryId;
        if (category != null) {
            categoryId = category.getCategoryId();
        } else {
            categoryId = null;
        }
        // The type is picked by testing the category id against "-3" and then "-4", giving
        // "favourite", "recent_watch_movie", or otherwise "live".
        String type = l.a(categoryId, "-3") ? "favourite" : l.a(categoryId, "-4") ? "recent_watch_movie" : "live";
        adapter.presenter.showOptionsMenu(adapter.context, view, model, type, new OptionCallback(owner, adapter, model));
        // Returning true consumes the press, so no click fires afterwards.
        return true;
    }
}

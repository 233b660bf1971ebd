/*
 * Long-press handler for a stream row that opens the holder's options menu for its current stream,
 * telling the menu which list the row came from.
 */
package app.recycler;

import android.view.View;

import com.player.devplayer.models.StreamDataModel;

import hd.l;

public final class StreamLongClickListener implements View.OnLongClickListener {
    public final StreamDataModel model;
    public final StreamViewHolder owner;

    public StreamLongClickListener(StreamDataModel streamDataModel, StreamViewHolder streamViewHolder) {
        this.model = streamDataModel;
        this.owner = streamViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        StreamViewHolder streamViewHolder = this.owner;
        l.f(streamViewHolder, "this$0");
        StreamDataModel streamDataModel = this.model;
        if (streamDataModel != null) {
            l.e(view, "view");
            StreamDataModel selectedModel = streamViewHolder.getStreamModel();
            if (selectedModel != null) {
                String categoryId = streamViewHolder.getMCatId();
                // Category "-3" maps to favourite and "-4" to a recent-watch type split by holder
                // type, so "-4" with type "movie" gives "recent_watch_movie"; any other category
                // passes the holder type through.
                String popupType = java.util.Objects.equals(categoryId, "-3") ? "favourite" : java.util.Objects.equals(categoryId, "-4") ? java.util.Objects.equals(streamViewHolder.getMType(), "series") ? "recent_watch_series" : "recent_watch_movie" : streamViewHolder.getMType();
                streamViewHolder.getPopUpHelper().showOptionsMenu(streamViewHolder.getContext(), view, selectedModel, popupType, new StreamItemActions(streamViewHolder));
            }
        }
        // Returns true even when no menu was shown, so the long press always counts as handled.
        return true;
    }
}

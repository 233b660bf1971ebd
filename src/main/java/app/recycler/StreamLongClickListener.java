package app.recycler;

import android.view.View;

import com.player.devplayer.models.StreamDataModel;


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
        StreamDataModel streamDataModel = this.model;
        if (streamDataModel != null) {
            StreamDataModel selectedModel = streamViewHolder.streamModel;
            if (selectedModel != null) {
                String categoryId = streamViewHolder.categoryId;
                // Category "-3" maps to "favourite". Category "-4" maps to "recent_watch_series"
                // for series holders and to "recent_watch_movie" otherwise. Any other category
                // uses the holder type unchanged.
                String popupType = java.util.Objects.equals(categoryId, "-3") ? "favourite" : java.util.Objects.equals(categoryId, "-4") ? java.util.Objects.equals(streamViewHolder.type, "series") ? "recent_watch_series" : "recent_watch_movie" : streamViewHolder.type;
                streamViewHolder.popUpHelper.showPopup(streamViewHolder.context, view, selectedModel, popupType, new StreamItemActions(streamViewHolder));
            }
        }
        // Always consumes the long press, even when no popup is shown, so no click follows it.
        return true;
    }
}

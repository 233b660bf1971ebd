/*
 * Click handler for a stream row that reports the tapped model to the adapter's listener, along
 * with the adapter's category and full stream list.
 */
package app.stream.ui;

import android.view.View;

import com.player.devplayer.models.StreamDataModel;

import hd.l;

import java.util.ArrayList;

public final class StreamItemClickListener implements View.OnClickListener {
    public final StreamAdapter owner;
    public final StreamDataModel model;

    public StreamItemClickListener(StreamAdapter owner, StreamDataModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        StreamAdapter owner = this.owner;
        l.f(owner, "this$0");
        StreamDataModel model = this.model;
        l.f(model, "$model");
        int num = model.getNum();
        // True when this model's num equals the adapter's selectedNum (for example both 42); the
        // listener receives that flag.
        boolean selected = owner.selectedNum == num;
        ArrayList<StreamDataModel> streams = owner.streams;
        owner.listener.onStreamsSelected(model, owner.category, streams, selected);
    }
}

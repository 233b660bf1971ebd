/*
 * Forwards a click on a DeleteItemAdapter row to the callback's onStreamSelected, passing the
 * ChannelItem captured for that row.
 */
package app.adapters;

import android.view.View;

import app.epg.ChannelItem;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final DeleteItemAdapter adapter;
    public final ChannelItem item;

    public ItemClickListener(DeleteItemAdapter deleteItemAdapter, ChannelItem channelItem) {
        this.adapter = deleteItemAdapter;
        this.item = channelItem;
    }

    @Override
    public final void onClick(View view) {
        DeleteItemAdapter deleteItemAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(deleteItemAdapter, "this$0");
        ChannelItem channelItem = this.item;
        Intrinsics.checkNotNullParameter(channelItem, "$model");
        // No adapter state is changed here; all handling of the chosen item is left to the
        // callback.
        deleteItemAdapter.getCallback().onStreamSelected(channelItem);
    }

}

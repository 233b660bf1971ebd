/*
 * On click, sends the bound ChannelItem's name to the ProfileAdapter's event listener, the same
 * action as kind 0 of MixedClickListener.
 */
package app.adapters;

import android.view.View;

import app.epg.ChannelItem;

public final class SourceClickListener implements View.OnClickListener {
    public final ProfileAdapter adapter;
    public final ChannelItem model;

    public SourceClickListener(ProfileAdapter adapter, ChannelItem model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        String name = model.getName();
        // eventListener is used without a null check, so it must be set before any click.
        adapter.eventListener.onResult(name);
    }
}

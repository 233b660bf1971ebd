/*
 * Forwards a tap on a programme row to the EPG adapter listener's onProgramClick, passing the
 * EpgListing captured for that row when the listener was built.
 */
package app.adapters;

import android.view.View;

import com.player.devplayer.models.EpgListing;

import kotlin.jvm.internal.Intrinsics;

public final class EpgClickListener implements View.OnClickListener {
    public final EpgAdapter adapter;
    public final EpgListing program;

    public EpgClickListener(EpgAdapter epgAdapter, EpgListing epgListing) {
        this.adapter = epgAdapter;
        this.program = epgListing;
    }

    @Override
    public final void onClick(View view) {
        EpgAdapter epgAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(epgAdapter, "this$0");
        EpgListing epgListing = this.program;
        Intrinsics.checkNotNullParameter(epgListing, "$model");
        // No adapter state is changed here; all handling is left to the listener.
        epgAdapter.getListener().onProgramClick(epgListing);
    }

}

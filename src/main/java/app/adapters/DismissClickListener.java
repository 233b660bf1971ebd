/*
 * Handles a tap on a season entry in a dialog list by sending the position captured at
 * construction to the adapter's callback and then asking the dismiss listener to close.
 */
package app.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final SeasonDialogAdapter adapter;
    public final int position;

    public DismissClickListener(SeasonDialogAdapter seasonDialogAdapter, int i) {
        this.adapter = seasonDialogAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        SeasonDialogAdapter seasonDialogAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(seasonDialogAdapter, "this$0");
        seasonDialogAdapter.callback.onSeasonSelected(this.position);
        // Runs after the callback, so the selection is delivered before the dismiss listener is
        // called.
        seasonDialogAdapter.dismissListener.onDismiss();
    }

}

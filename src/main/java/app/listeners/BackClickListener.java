/*
 * Makes a click on the added external player screen behave like the system Back key by routing it
 * through the screen's back dispatcher, so any registered back callbacks get the first chance to
 * handle it.
 */
package app.listeners;

import android.view.View;

import com.player.devplayer.activities.AddedExternalPlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final AddedExternalPlayerActivity activity;

    public BackClickListener(AddedExternalPlayerActivity addedExternalPlayerActivity) {
        this.activity = addedExternalPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        AddedExternalPlayerActivity activity = this.activity;
        int i = AddedExternalPlayerActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}

/*
 * Click listener whose target type depends on kind. Kind 0 treats the target as a Dialog and
 * dismisses it. Any other kind treats it as the recording screen and routes the click through its
 * back dispatcher as a Back press.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.player.devplayer.activities.CatchUpActivity;
import com.player.devplayer.activities.RecordingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Held as Object because the two kinds need unrelated types; the cast on click must match the
     * kind.
     */
    public final Object target;
    public final int kind;

    public DialogClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Dialog dialog = (Dialog) target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            }

            default: {
                RecordingActivity activity = (RecordingActivity) target;
                int i = RecordingActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }

        }
    }
}

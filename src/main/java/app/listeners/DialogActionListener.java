/*
 * Click handler whose type chooses the action. Type 0 backs out of an AccountInfoActivity, and
 * type 1 opens the store page for an OtherAppActivity using its suffix. Every other value
 * dismisses a Dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.helpers.IntentUtils;
import com.player.devplayer.activities.AccountInfoActivity;
import com.player.devplayer.activities.OtherAppActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogActionListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // target is cast only when the click arrives, so a type that does not match its target
        // fails with a ClassCastException on the click rather than at construction.
        switch (this.type) {
            case 0:
                AccountInfoActivity this$0 = (AccountInfoActivity) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                OtherAppActivity this$02 = (OtherAppActivity) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                IntentUtils.openPlayStore(this$02, this$02.getSuffix());
                return;
            // Negative types and types above 1 both land here, so target must be a Dialog for
            // them.
            default:
                Dialog dialog = (Dialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }
}

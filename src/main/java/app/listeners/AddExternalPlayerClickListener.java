/*
 * Dispatches a click by the action code fixed at construction. Code 0 treats the target as an
 * AddedExternalPlayerActivity and opens ShowExternalPlayerListActivity from it. Any other code
 * treats the target as a Dialog and dismisses it.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.player.devplayer.activities.AddedExternalPlayerActivity;
import com.player.devplayer.activities.ShowExternalPlayerListActivity;

public final class AddExternalPlayerClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick. The target must have the type that branch casts to, or the
     * click throws ClassCastException.
     */
    public final int action;
    public final Object target;

    public AddExternalPlayerClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Context context = (AddedExternalPlayerActivity) this.target;
                context.startActivity(new Intent(context, ShowExternalPlayerListActivity.class));
                return;
            }
            default: {
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            }
        }
    }
}

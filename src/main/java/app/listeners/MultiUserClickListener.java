/*
 * Handles clicks for the multi-user screen and its dialogs, chosen by the type given at
 * construction. Type 0 treats the target as the multi-user activity and opens the enter screen.
 * Any other type treats the target as a Dialog and dismisses it. A target of the wrong class makes
 * the cast throw.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.player.devplayer.activities.EnterActivity;
import com.player.devplayer.activities.MultiUserActivity;

public final class MultiUserClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiUserClickListener(int i, Object o) {
        this.type = i;
        this.target = o;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0: {
                Context context = (MultiUserActivity) obj;
                // The multi-user activity is not finished here, so the new screen opens on top of
                // it.
                context.startActivity(new Intent(context, EnterActivity.class));
                return;
            }
            default: {
                // Every type other than 0 ends up here, so the target must be a Dialog.
                Dialog dialog = (Dialog) obj;
                dialog.dismiss();
                return;
            }
        }
    }
}

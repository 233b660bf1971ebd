/*
 * Handles clicks for two kinds of target, chosen by the type given at construction. Type 0 treats
 * the target as the about screen and opens a fixed web link through an implicit view intent. Any
 * other type treats the target as a live-category dialog fragment and closes its dialog. The
 * target's class must match the type, or the cast throws.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.player.devplayer.activities.AboutActivity;

import app.fragment.base.LiveCategoryDialogFragment;

public final class AboutClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public AboutClickListener(int i, Object o) {
        this.type = i;
        this.target = o;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        // Type 0 needs an AboutActivity target; every other value falls to the dialog branch and
        // needs a LiveCategoryDialogFragment.
        switch (i) {
            case 0: {
                Context context = (AboutActivity) obj;
                // Any failure to start the intent, for example when no app handles it, is caught
                // and printed, so the click then does nothing.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://t.me/example_channel"));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                DialogFragment dialogFragment = (LiveCategoryDialogFragment) obj;
                Dialog dialog = dialogFragment.getDialog();
                // The dialog may be null before it exists, so it is checked first.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}

/*
 * Click listener for three targets chosen by the int passed in. Type 0 opens a chat link from
 * AboutActivity, type 1 sends a back press on NewSettingsActivity, and any other value dismisses a
 * LiveCategoryDialogFragment's dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;

import app.fragment.base.LiveCategoryDialogFragment;
import com.player.devplayer.activities.AboutActivity;
import com.player.devplayer.activities.NewSettingsActivity;

public final class SwitchClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Typed as Object because it holds either an activity or a fragment; each branch casts it and
     * throws if the type does not match.
     */
    public final Object activity;

    public SwitchClickListener(int i, Object obj) {
        this.type = i;
        this.activity = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object baseBindingActivity = this.activity;
        switch (i) {
            case 0: {
                Context context = (AboutActivity) baseBindingActivity;
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent("android.intent.action.VIEW");
                try {
                    // The intent is restricted to one app package, so when that app is not
                    // installed resolveActivity returns null and nothing starts; any exception is
                    // printed and swallowed.
                    intent.setPackage("com.whatsapp");
                    intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+15550100000"));
                    if (intent.resolveActivity(packageManager) != null) {
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                ComponentActivity settingsActivity = (NewSettingsActivity) baseBindingActivity;
                settingsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                DialogFragment dialogFragment = (LiveCategoryDialogFragment) baseBindingActivity;
                Dialog dialog = dialogFragment.getDialog();
                // When the fragment has no dialog, getDialog returns null and the click does
                // nothing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }

    }
}

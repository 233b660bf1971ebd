/*
 * One click listener class serves two screens and picks its action from the int given at
 * construction. Type 0 treats the held activity as AboutActivity and selects its "youtube" item.
 * Any other value treats it as OtherAppActivity and sends a back press through its dispatcher.
 */
package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.player.devplayer.activities.AboutActivity;
import com.player.devplayer.activities.OtherAppActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int type;
    public final BaseBindingActivity activity;

    public ActivityClickListener(BaseBindingActivity baseBindingActivity, int i) {
        this.type = i;
        this.activity = baseBindingActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        BaseBindingActivity baseBindingActivity = this.activity;
        // Each branch casts the held activity, so a type value that does not match the activity's
        // class throws ClassCastException.
        switch (i) {
            case 0: {
                AboutActivity aboutActivity = (AboutActivity) baseBindingActivity;
                aboutActivity.onItemSelected("youtube");
                return;
            }
            default: {
                ComponentActivity otherAppActivity = (OtherAppActivity) baseBindingActivity;
                otherAppActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }

    }
}

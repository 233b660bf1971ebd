/*
 * Click handler with two modes chosen by an int at construction: mode 0 treats the target as the
 * general settings screen and behaves as a back press, any other mode treats it as the welcome
 * screen and opens EnterActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.player.devplayer.activities.EnterActivity;
import com.player.devplayer.activities.GeneralSettingActivity;
import com.player.devplayer.activities.WelcomeActivity;

/**
 * The target is typed as a general AppCompatActivity; onClick casts it to the concrete screen its
 * mode expects.
 */
public final class GeneralSettingClickListener implements View.OnClickListener {
    public final int type;
    public final androidx.appcompat.app.AppCompatActivity target;

    public GeneralSettingClickListener(androidx.appcompat.app.AppCompatActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.type) {
            case 0:
                GeneralSettingActivity generalSettingActivity = (GeneralSettingActivity) this.target;
                // Going through the back dispatcher lets registered back callbacks handle the
                // press before the activity falls back to closing.
                generalSettingActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // The target must really be a WelcomeActivity here, otherwise this cast throws.
                WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
                welcomeActivity.startActivity(new Intent(welcomeActivity, EnterActivity.class));
                return;
        }
    }
}

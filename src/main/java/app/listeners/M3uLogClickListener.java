/*
 * Opens the M3U log screen from the welcome activity when clicked, starting M3uLogActivity through
 * an explicit intent that carries no extras; the clicked view itself is not used.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.player.devplayer.activities.M3uLogActivity;
import com.player.devplayer.activities.WelcomeActivity;

public final class M3uLogClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public M3uLogClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WelcomeActivity welcomeActivity = this.activity;
        welcomeActivity.startActivity(new Intent(welcomeActivity, M3uLogActivity.class));
    }
}

/*
 * Click listener that makes a button act like the system back key on BackUpActivity.
 */
package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.player.devplayer.activities.BackUpActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final BackUpActivity activity;

    public BackPressClickListener(BackUpActivity backUpActivity) {
        this.activity = backUpActivity;
    }

    @Override
    public final void onClick(View view) {
        // Typed as ComponentActivity because the back dispatcher is reached through that type.
        ComponentActivity backUpActivity = this.activity;
        // Going through the dispatcher lets any registered back callbacks handle the press before
        // the default finish.
        backUpActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}

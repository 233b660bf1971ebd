/*
 * Closes the backup screen on click by sending a back press through the activity's back
 * dispatcher, so any registered back callbacks get the press first.
 */
package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.player.devplayer.activities.BackUpActivity;

public final class BackUpClickListener implements View.OnClickListener {
    public final BackUpActivity activity;

    public BackUpClickListener(BackUpActivity backUpActivity) {
        this.activity = backUpActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}

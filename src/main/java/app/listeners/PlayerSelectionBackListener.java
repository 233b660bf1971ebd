package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.player.devplayer.activities.PlayerSelectionActivity;

public final class PlayerSelectionBackListener implements android.view.View.OnClickListener {
    public final PlayerSelectionActivity activity;

    public PlayerSelectionBackListener(PlayerSelectionActivity playerSelectionActivity) {
        this.activity = playerSelectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener holds the activity strongly and only forwards the click to its back
        // dispatcher.
        ComponentActivity componentActivity = this.activity;
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}

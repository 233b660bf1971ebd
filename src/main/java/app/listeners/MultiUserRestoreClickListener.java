package app.listeners;

import android.content.Intent;
import android.view.View;

import com.player.devplayer.activities.BackUpActivity;
import com.player.devplayer.activities.MultiUserActivity;

public final class MultiUserRestoreClickListener implements View.OnClickListener {
    public final MultiUserActivity activity;

    public MultiUserRestoreClickListener(MultiUserActivity multiUserActivity) {
        this.activity = multiUserActivity;
    }

    @Override
    public final void onClick(View view) {
        MultiUserActivity multiActivity = this.activity;
        Intent intent = new Intent(multiActivity, BackUpActivity.class);
        intent.setAction("restore");
        // Launched through the activity's result launcher rather than startActivity, so
        // MultiUserActivity receives the result and reloads its profiles; the action is set
        // before launch.
        multiActivity.getEditProfileLauncher().launch(intent);
    }
}

/*
 * Opens EnterActivity from MultiUserActivity with a plain startActivity, so no result comes back
 * to the profile screen.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.player.devplayer.activities.EnterActivity;
import com.player.devplayer.activities.MultiUserActivity;

public final class MultiUserEnterClickListener implements View.OnClickListener {
    public final MultiUserActivity activity;

    public MultiUserEnterClickListener(MultiUserActivity multiUserActivity) {
        this.activity = multiUserActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        // The activity itself serves as the Context for both the Intent and the launch.
        context.startActivity(new Intent(context, EnterActivity.class));
    }
}

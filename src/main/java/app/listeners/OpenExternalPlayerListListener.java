/*
 * Opens ShowExternalPlayerListActivity on each click, starting it from the
 * AddedExternalPlayerActivity given at construction. This is the same as code 0 of
 * AddExternalPlayerClickListener.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.player.devplayer.activities.AddedExternalPlayerActivity;
import com.player.devplayer.activities.ShowExternalPlayerListActivity;

public final class OpenExternalPlayerListListener implements android.view.View.OnClickListener {
    public final AddedExternalPlayerActivity activity;

    public OpenExternalPlayerListListener(AddedExternalPlayerActivity addedExternalPlayerActivity) {
        this.activity = addedExternalPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.activity;
        // The activity serves as the Context, so by default the new screen opens in the activity's
        // own task.
        context.startActivity(new Intent(context, ShowExternalPlayerListActivity.class));
    }
}

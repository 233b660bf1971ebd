/*
 * When the dialog button is pressed, sends the user to the store page for the external player's
 * package. It first tries a market-scheme intent. If no app handles that, it retries with the Play
 * Store web address. If that also fails, it shows the exception text as a toast.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.helpers.ToastUtils;
import com.player.devplayer.activities.AppActivity;
import com.player.devplayer.activities.PlayExternalPlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MarketRedirectListener implements DialogInterface.OnClickListener {
    public final PlayExternalPlayerActivity activity;

    public MarketRedirectListener(PlayExternalPlayerActivity playExternalPlayerActivity) {
        this.activity = playExternalPlayerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PlayExternalPlayerActivity playExternalPlayerActivity = this.activity;
        Intrinsics.checkNotNullParameter(playExternalPlayerActivity, "this$0");
        try {
            // playerPackageName is read at click time, so a change made after the dialog opens
            // still reaches the intent.
            playExternalPlayerActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + playExternalPlayerActivity.playerPackageName)));
        } catch (ActivityNotFoundException e2) {
            try {
                playExternalPlayerActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + playExternalPlayerActivity.playerPackageName)));
            } catch (ActivityNotFoundException e3) {
                String obj2 = e3.toString();
                // The toast is skipped only if the exception text is null or empty.
                if (obj2 != null && obj2.length() != 0) {
                    ToastUtils.show(3000, 3, obj2);
                }
            }
        }
    }
}

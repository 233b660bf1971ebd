/*
 * Handles two click actions chosen by kind. Kind 0 treats the target as the dashboard and opens
 * the app update screen with an explicit intent. Any other kind treats it as the track selection
 * dialog and dismisses it. The target is held as Object, so a mismatch between target and kind
 * surfaces as ClassCastException on click.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.player.devplayer.activities.AppUpdateActivity;
import com.player.devplayer.activities.NewDashboardActivity;
import com.player.devplayer.players.exo.TrackSelectionDialog;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public UpdateClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NewDashboardActivity activity = (NewDashboardActivity) target;
                int i = NewDashboardActivity.initialFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((AppCompatActivity) activity).startActivity(new Intent((Context) activity, (Class<?>) AppUpdateActivity.class));
                break;
            }

            default: {
                TrackSelectionDialog dialog = (TrackSelectionDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ((DialogFragment) dialog).dismiss();
                break;
            }

        }
    }
}

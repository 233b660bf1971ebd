/*
 * Handles clicks for two screens, chosen by the kind given at construction. Kind 0 casts the
 * target to the added external player screen and starts the external player list screen with an
 * explicit intent. Any other kind casts it to the parental control screen and asks its back
 * dispatcher to act as if Back was pressed, so registered back callbacks run before the screen
 * finishes. A target of the wrong class for its kind fails with ClassCastException on click.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.player.devplayer.activities.AddedExternalPlayerActivity;
import com.player.devplayer.activities.ParentalControlActivity;
import com.player.devplayer.activities.ShowExternalPlayerListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AddedPlayerClickListener implements View.OnClickListener {
    public final AppCompatActivity target;
    public final int kind;

    public AddedPlayerClickListener(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.target = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AddedExternalPlayerActivity activity = (AddedExternalPlayerActivity) target;
                int i = AddedExternalPlayerActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((AppCompatActivity) activity).startActivity(new Intent((Context) activity, (Class<?>) ShowExternalPlayerListActivity.class));
                break;
            }

            default: {
                ParentalControlActivity activity = (ParentalControlActivity) target;
                int i = ParentalControlActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }

        }
    }
}

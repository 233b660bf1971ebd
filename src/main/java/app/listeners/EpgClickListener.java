/*
 * Dispatches clicks for three unrelated targets by kind. Kind 0 backs out of the EPG settings
 * screen. Kind 1 asks the player control buttons' playback controller to show navigation. Any
 * other kind opens the folder sort dialog with the stored folder sort preselected. The target is
 * held as Object, so a target that does not match its kind fails the cast on click.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.folder.FoldersFragment;
import app.playback.PlaybackController;
import com.player.devplayer.activities.EPGSettingActivity;
import com.player.devplayer.players.exo.ControlButtons;
import kotlin.jvm.internal.Intrinsics;
import app.settings.PlayerPrefs;
import dialogs.DeleteConfirmDialog;

public final class EpgClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public EpgClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                EPGSettingActivity activity = (EPGSettingActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }

            case 1: {
                ControlButtons buttons = (ControlButtons) target;
                Intrinsics.checkNotNullParameter(buttons, "this$0");
                PlaybackController controller = buttons.playbackController;
                // The controller field may be null, in which case the click does nothing.
                if (controller != null) {
                    controller.showNavigation();
                    break;
                }
                break;
            }

            default: {
                FoldersFragment fragment = (FoldersFragment) target;
                int i = FoldersFragment.defaultSortType;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                SharedPreferences preferences = PlayerPrefs.preferences;
                // With no preference store or no foldersort value, the dialog starts at sort 0;
                // the chosen sort goes to the fragment's SortListener.
                DeleteConfirmDialog.showSortDialog(context, preferences != null ? preferences.getInt("foldersort", 0) : 0, new FoldersFragment.SortListener(fragment));
                break;
            }

        }
    }
}

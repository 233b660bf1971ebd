/*
 * Click handler whose action code selects one of four behaviours, each with a differently typed
 * target. Code 0 opens a category screen's sort dialog, and 1 opens a season picker for a series.
 * Code 2 toggles password visibility on the login form, and any other code toggles the IJK
 * player's on-screen controls. Each case ends with break or return, so no case falls into the
 * next.
 */
package app.listeners;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.helpers.DialogUtils;
import app.multiuser.ui.LoginFragment;
import app.playback.PlaybackController;
import com.player.devplayer.activities.CategoryActivity;
import com.player.devplayer.activities.SeriesEpisodeActivity;
import com.player.devplayer.players.exo.PlayerActivity;
import com.player.devplayer.players.ijk.activities.IJKPlayerHelper;
import com.fenbetix.R;
import ui.binding.LogBinding;

import java.util.ArrayList;

public final class DialogOrToggleClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public DialogOrToggleClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CategoryActivity categoryActivity = (CategoryActivity) this.target;
                // The sort dialog of the screen's category type ("movie_category" and so on), so
                // the dialog opens on the stored order of that type.
                DialogUtils.INSTANCE.showSortDialog(categoryActivity, categoryActivity.getContentType() + "_category", new CategoryRefreshCallback(categoryActivity));
                break;
            case 1:
                SeriesEpisodeActivity seriesEpisodeActivity = (SeriesEpisodeActivity) this.target;
                ArrayList<Integer> arrayList = seriesEpisodeActivity.getSeasonNumbers();
                // A picker is shown only with two or more seasons; with none or one, the click
                // does nothing.
                if (!arrayList.isEmpty() && arrayList.size() > 1) {
                    // The activity is passed as both the dialog's context and its listener, along
                    // with the currently selected season.
                    DialogUtils.INSTANCE.showCategoryDialog(seriesEpisodeActivity, arrayList, seriesEpisodeActivity.getSelectedSeason(), seriesEpisodeActivity);
                    break;
                }
                break;
            case 2:
                LoginFragment loginFragment = (LoginFragment) this.target;
                int defaultMode = LoginFragment.DEFAULT_MODE;
                // The pending-login flag doubles as the show-password state here. True shows the
                // third field in clear text with the ic_eye icon; false masks it and shows
                // ic_eye_hide.
                boolean toggled = !loginFragment.getPendingLogin();
                loginFragment.setPendingLogin(toggled);
                if (toggled) {
                    LogBinding logBinding = loginFragment.getBinding();
                    // Each view is reached through a null-checked binding, so a click after the
                    // views are torn down changes only the flag.
                    TextView textView = logBinding != null ? logBinding.thirdEditText : null;
                    if (textView != null) {
                        textView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    // The icon needs a context; without one, for example when the fragment is
                    // detached, only the text masking changes.
                    Context context = loginFragment.getContext();
                    if (context != null) {
                        LogBinding logBinding2 = loginFragment.getBinding();
                        ImageView imageView = logBinding2 != null ? logBinding2.imageView : null;
                        if (imageView != null) {
                            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye));
                        }
                    }
                    break;
                } else {
                    Context context2 = loginFragment.getContext();
                    if (context2 != null) {
                        LogBinding logBinding3 = loginFragment.getBinding();
                        ImageView imageView2 = logBinding3 != null ? logBinding3.imageView : null;
                        if (imageView2 != null) {
                            imageView2.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_eye_hide));
                        }
                    }
                    LogBinding logBinding4 = loginFragment.getBinding();
                    TextView textView2 = logBinding4 != null ? logBinding4.thirdEditText : null;
                    if (textView2 != null) {
                        textView2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    break;
                }
            default:
                IJKPlayerHelper iJKPlayerHelper = (IJKPlayerHelper) this.target;
                int[] iArr = IJKPlayerHelper.aspectRatioOptions;
                // Visible controls are hidden, and the shared PlayerActivity.seekTime is reset to
                // 0 before the overlay controller is reset; hidden controls are shown at once.
                if (iJKPlayerHelper.isControlsVisible()) {
                    PlaybackController playbackController = iJKPlayerHelper.overlayController;
                    if (playbackController != null) {
                        playbackController.setControlsVisible(false);
                    }
                    // Runs even when the overlay controller is null, because it is a static field
                    // on PlayerActivity.
                    PlayerActivity.seekTime = 0L;
                    PlaybackController playbackController2 = iJKPlayerHelper.overlayController;
                    if (playbackController2 != null) {
                        playbackController2.reset();
                        return;
                    }
                    return;
                }
                iJKPlayerHelper.showControlsNow();
                return;
        }
    }
}

package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.helpers.IntentUtils;
import app.parental.AppPreferences;
import com.player.devplayer.activities.AccountInfoActivity;
import com.player.devplayer.activities.CustomizationSettingActivity;
import com.player.devplayer.activities.OtherAppActivity;
import com.player.devplayer.activities.ShowMovieDetailActivity;
import com.player.devplayer.players.ijk.activities.IJKPlayerHelper;
import com.fenbetix.R;
import kotlin.jvm.internal.Intrinsics;
import render.AspectRatioView;

/**
 * Type 0 expects an AccountInfoActivity and type 1 an OtherAppActivity. Types 2 and 3 go back on a
 * settings or movie detail activity, type 4 cycles the IJK player aspect ratio and type 5 goes back
 * on any other activity. Any other type expects a Dialog. The cast happens at click time.
 */
public final class ActionClickListener implements View.OnClickListener {
    /** Settings screen (CustomizationSettingActivity): back. */
    public static final int TYPE_SETTINGS_BACK = 2;
    /** Movie detail screen (ShowMovieDetailActivity): back. */
    public static final int TYPE_MOVIE_DETAIL_BACK = 3;
    /** IJK player (IJKPlayerHelper): next aspect ratio. */
    public static final int TYPE_IJK_ASPECT_RATIO = 4;
    /** Any other screen (a ComponentActivity, such as the update screen): back. */
    public static final int TYPE_ACTIVITY_BACK = 5;

    public final int type;
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /** The player-side form: target first, then one of types 2 to 5. */
    public ActionClickListener(KeyEvent.Callback target, int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AccountInfoActivity this$0 = (AccountInfoActivity) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                OtherAppActivity this$02 = (OtherAppActivity) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Opens the store page using the activity's prefix field.
                IntentUtils.openPlayStore(this$02, this$02.getPrefix());
                return;
            case TYPE_SETTINGS_BACK:
            {
                CustomizationSettingActivity settingsActivity = (CustomizationSettingActivity) target;
                settingsActivity.getOnBackPressedDispatcher().onBackPressed();
            }
            return;
            case TYPE_MOVIE_DETAIL_BACK:
            {
                ShowMovieDetailActivity movieDetailActivity = (ShowMovieDetailActivity) target;
                movieDetailActivity.getOnBackPressedDispatcher().onBackPressed();
            }
            return;
            case TYPE_ACTIVITY_BACK:
            {
                androidx.activity.ComponentActivity activity = (androidx.activity.ComponentActivity) target;
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
            return;
            case TYPE_IJK_ASPECT_RATIO:
			{
				IJKPlayerHelper this$2 = (IJKPlayerHelper) target;
				int[] options = IJKPlayerHelper.aspectRatioOptions;
				// While the controls are hidden, a click only shows them; the mode changes on a
				// later click.
				if (this$2.isControlsVisible())
				{
					// Cycles modes 0 to 5 and wraps, for example (5 + 1) % 6 = 0.
					// aspectRatioOptions must hold at least six entries.
					int i = ((this$2.aspectRatioMode) + 1) % 6;
					this$2.aspectRatioMode = i;
					this$2.aspectRatio = IJKPlayerHelper.aspectRatioOptions[i];
					// Mode and ratio change even without a render view, but then nothing is shown,
					// saved or scheduled.
					if (this$2.renderView != null)
					{
						String currentModeName;
						Activity activity = this$2.activity;
						TextView tvAspectRatio = activity.findViewById(R.id.tvAspectRatioText);
						AspectRatioView renderView = this$2.renderView;
						if (renderView != null)
						{
							renderView.setAspectRatio(this$2.aspectRatio);
						}
						switch (this$2.aspectRatioMode)
						{
							case 0: currentModeName = this$2.getResources().getString(R.string.fit_parent); break;
							case 1: currentModeName = this$2.getResources().getString(R.string.fill_parent); break;
							case 2: currentModeName = this$2.getResources().getString(R.string.wrap_parent); break;
							case 3: currentModeName = this$2.getResources().getString(R.string.match_parent); break;
							case 4: currentModeName = "16:9"; break;
							case 5: currentModeName = "4:3"; break;
							default: currentModeName = ""; break;
						}
						if (tvAspectRatio != null) { tvAspectRatio.setText(currentModeName); }
						// The mode index, not the ratio value, is stored as ijkAspectRatio.
						SharedPreferences.Editor editor = AppPreferences.editor; if (editor != null) { editor.putInt("ijkAspectRatio", this$2.aspectRatioMode); editor.apply(); }
						if (tvAspectRatio != null) { tvAspectRatio.setVisibility(View.VISIBLE); }
						Handler handler = this$2.uiHandler;
						if (handler != null)
						{
							// Clearing the queue restarts the 3000 ms hide timer on repeated
							// clicks. It also drops any other pending work on uiHandler.
							handler.removeCallbacksAndMessages(null);
						}
						Handler handler2 = this$2.uiHandler;
						if (handler2 != null)
						{
							// Hides the label again 3000 ms after the last change.
							handler2.postDelayed(() -> {
								if (tvAspectRatio != null) { tvAspectRatio.setVisibility(View.GONE); }
							}, 3000L);
						}
					}
				}
				else
				{
					this$2.showControlsNow();
				}
			}
			return;
            // Every type other than 0 to 5 treats target as a dialog and dismisses it.
            default:
                Dialog dialog = (Dialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }
}

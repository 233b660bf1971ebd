package app.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.parental.AppPreferences;
import com.player.devplayer.activities.CustomizationSettingActivity;
import com.player.devplayer.activities.ShowMovieDetailActivity;
import com.player.devplayer.players.ijk.activities.IJKPlayerHelper;
import com.fenbetix.R;
import render.AspectRatioView;

/**
 * Types 0 and 1 call l_2.b() on a settings or movie detail activity. Any other type cycles the IJK
 * player aspect ratio.
 */
public final class ActionClickListener implements View.OnClickListener
{
	public final int type;
	public final KeyEvent.Callback target;
	
	public ActionClickListener(KeyEvent.Callback target, int type)
	{
		this.type = type;
		this.target = target;
	}
	
	@Override
	public final void onClick(View view)
	{
		switch (type)
		{
			case 0:
			{
				CustomizationSettingActivity this$0 = (CustomizationSettingActivity) target;
				int i = CustomizationSettingActivity.DEFAULT_FLAG;
				this$0.l_2.b();
			}
			break;
			case 1:
			{
				ShowMovieDetailActivity this$1 = (ShowMovieDetailActivity) target;
				int i = ShowMovieDetailActivity.DEFAULT_INDEX;
				this$1.l_2.b();
			}
			break;
			default:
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
							handler2.postDelayed(new androidx.appcompat.widget.d3_2(tvAspectRatio, 1), 3000L);
						}
					}
				}
				else
				{
					this$2.showControlsNow();
				}
			}
			break;
		}
	}
}

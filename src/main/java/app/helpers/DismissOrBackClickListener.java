/*
 * The int kind fixed at construction picks the behaviour, and the single untyped target is cast in
 * onClick to whatever type that kind requires.
 */
package app.helpers;

import android.app.Dialog;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.player.devplayer.activities.WelcomeActivity;
import hd.Intrinsics;

/**
 * Kinds 0 and 1 both dismiss a Dialog target. Any other kind needs a WelcomeActivity target and
 * presses back on its back-press dispatcher.
 */
public final class DismissOrBackClickListener implements View.OnClickListener {

	public final int kind;
	/**
	 * Must match kind, or the cast in onClick throws ClassCastException.
	 */
	public final Object target;

	public DismissOrBackClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0: {
				Dialog dialog = (Dialog) target;
				Intrinsics.checkNotNullParameter(dialog, "$dialog");
				dialog.dismiss();
				return;
			}
			case 1: {
				Dialog dialog = (Dialog) target;
				Intrinsics.checkNotNullParameter(dialog, "$dialog");
				dialog.dismiss();
				return;
			}
			default:
				ComponentActivity activity = (WelcomeActivity) target;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// Going through the dispatcher runs any back callbacks the activity has
				// registered, as a hardware back press would.
				activity.getOnBackPressedDispatcher().onBackPressed();
				return;
		}
	}
}

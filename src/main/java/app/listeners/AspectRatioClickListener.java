/*
 * Click handler with two actions. Action 0 sends a back press for the time-format screen. Any
 * other action cycles the player's resize mode: it reads the saved index from preferences,
 * advances it through ControlButtons.resizeModes, applies the mode to the player view and shows
 * its label. It then saves the new index and schedules a delayed runnable keyed by the controls'
 * handler token.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.cursor.ApplyRunnable;
import app.parental.AppPreferences;
import app.extensions.ViewUtils;
import com.player.devplayer.activities.TimeFormatActivity;
import com.player.devplayer.players.exo.ControlButtons;
import com.fenbetix.R;
import databinding.PlayerLayoutBinding;

public final class AspectRatioClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public AspectRatioClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ComponentActivity timeFormatActivity = (TimeFormatActivity) this.target;
                timeFormatActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                ControlButtons controlButtons = (ControlButtons) this.target;
                SharedPreferences sharedPreferences = AppPreferences.preferences;
                // The saved value is an index into resizeModes, not a mode itself; without
                // preferences the index defaults to 1.
                int current = sharedPreferences != null ? sharedPreferences.getInt("exoAspectRatio", 1) : 1;
                int[] resizeModes = controlButtons.resizeModes;
                int next;
                // Wraps at the end: with five modes, index 4 goes to 0 and index 1 goes to 2.
                if (current == resizeModes.length - 1) {
                    next = 0;
                } else {
                    next = current + 1;
                }
                int resizeMode = resizeModes[next];
                PlayerLayoutBinding playerViews = controlButtons.playerViews;
                // Without a bound player layout, nothing is applied, shown or saved.
                if (playerViews != null) {
                    playerViews.playerView.setResizeMode(resizeMode);
                    int labelRes;
                    // Label by mode value: 1 fixed width, 2 fixed height, 3 fill, 4 zoom; 0 and
                    // any other value show fit.
                    if (resizeMode != 0) {
                        if (resizeMode == 1) {
                            labelRes = R.string.exo_fixed_width;
                        } else if (resizeMode == 2) {
                            labelRes = R.string.exo_fixed_height;
                        } else if (resizeMode == 3) {
                            labelRes = R.string.exo_fill;
                        } else if (resizeMode == 4) {
                            labelRes = R.string.exo_zoom;
                        } else {
                            labelRes = R.string.exo_fit;
                        }
                    } else {
                        labelRes = R.string.exo_fit;
                    }
                    Context context = controlButtons.context;
                    // A missing context throws the Kotlin uninitialized-property exception for
                    // "activity" before the label or preference changes, although the view already
                    // has the new mode.
                    if (context == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    String string = context.getResources().getString(labelRes);
                    TextView textView = playerViews.aspectRatioText;
                    textView.setText(string);
                    SharedPreferences.Editor editor = AppPreferences.editor;
                    if (editor != null) {
                        // The view already uses the new mode, so with a null editor the next click
                        // computes from the old saved index.
                        editor.putInt("exoAspectRatio", next);
                        editor.apply();
                    }
                    ViewUtils.setVisible(textView, true);
                    Integer token = controlButtons.handlerToken;
                    Handler handler = controlButtons.uiHandler;
                    // Removing the token's callbacks first means repeated clicks restart the 3000
                    // ms delay rather than queueing several ApplyRunnable instances.
                    handler.removeCallbacksAndMessages(token);
                    handler.postAtTime(new ApplyRunnable(1, playerViews), token, SystemClock.uptimeMillis() + 3000L);
                }
                return;
        }
    }
}

/*
 * Feeds every touch on the player surface to the controls' gesture detector, then resets the
 * gesture state and reschedules the UI handler messages that show and hide controls. Each event
 * restarts a 500 ms show-controls delay. When controlsVisible is set, the lock button is shown and
 * its 2000 ms hide timer restarts the same way. Returning false leaves the event unconsumed, for
 * the view's own handling.
 */
package app.player.support;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.view.GestureDetectorCompat;

import com.player.devplayer.players.exo.ControlButtons;

import app.extensions.ViewUtils;
import databinding.PlayerLayoutBinding;

// Touch listener for player gesture controls
public final class GestureTouchListener implements View.OnTouchListener {
    public final ControlButtons activity;

    public GestureTouchListener(ControlButtons activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ControlButtons activity = this.activity;
        hd.l.f(activity, "this$0");

        GestureDetectorCompat gestureDetector = activity.gestureDetectorCompat;

        if (gestureDetector == null) {
            hd.l.k("gestureDetectorCompat");
            throw null;
        }

        gestureDetector.onTouchEvent(event);
        // Both are reset to -1 on every event, after the detector has handled it.
        activity.gestureIndex = -1;
        activity.gestureValue = -1.0F;
        // With a pendingDelay of zero or more, any queued dismiss-gesture message is dropped and
        // one is sent at once, so the dismissal runs now and only once.
        if (activity.pendingDelay >= 0L) {
            Handler handler = activity.uiHandler;
            int msgDismissGesture = activity.msgDismissGesture;

            handler.removeMessages(msgDismissGesture);
            handler.sendEmptyMessage(msgDismissGesture);
        }

        Handler handler = activity.uiHandler;
        int msgShowControls = activity.msgShowControls;

        // Removing first keeps one show-controls message queued; with touches 200 ms apart it
        // keeps moving back and fires 500 ms after the last touch.
        handler.removeMessages(msgShowControls);
        handler.sendEmptyMessageDelayed(msgShowControls, 500L);
        if (activity.controlsVisible) {
            // While locked, a touch brings back the lock button (hidden again by msgHideControls).
            PlayerLayoutBinding views = activity.views;
            ImageButton btn = views != null ? views.lockButton : null;

            if (btn != null) {
                ViewUtils.setVisible(btn, true);
            }

            // Like msgShowControls, earlier msgHideControls messages are removed before this
            // one is queued.
            handler.removeMessages(activity.msgHideControls);
            handler.sendEmptyMessageDelayed(activity.msgHideControls, 2000L);
        }

        return false;
    }
}

package app.cursor;

import com.player.devplayer.activities.SpeedTestActivity;
import com.fenbetix.R;
import hd.Intrinsics;
import ui.binding.SpeedTestBinding;

/**
 * Runs one action picked by kind. The payload's type must match the kind, or the cast throws
 * ClassCastException.
 */
public final class SpeedTestRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public SpeedTestRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                // Kind 0 accepts only a null payload; any other value throws ClassCastException
                // here.
                CastGuard.throwIfNotNull(payload);
                Intrinsics.f(null, "this$0");
                throw null;
            case 1:
                // Kind 1 was ExoPlayer's control-view layout manager (package-private) starting one of
                // its animators, merged in here by R8; the library runs its own copy, and no payload
                // here can be that manager, so any payload fails as the cast did.
                CastGuard.throwIfNotNull(payload);
                return;
            default:
                SpeedTestActivity speedTestActivity = (SpeedTestActivity) payload;
                int requestCode = SpeedTestActivity.requestCode;
                Intrinsics.f(speedTestActivity, "this$0");
                SpeedTestBinding binding = speedTestActivity.getBinding();
                // The default kind puts the problem-host message into the status text of the
                // activity's binding.
                String string = speedTestActivity.getResources().getString(R.string.problem_host);
                binding.statusText.setText(string);
                return;
        }
    }
}

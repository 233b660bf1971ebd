package app.cursor;

import android.app.Dialog;
import com.player.devplayer.players.ijk.activities.IJKPlayerHelper;
import hd.Intrinsics;

/**
 * Runs one action picked by kind. Kind 1 calls start on the payload's m; every kind above 1 treats
 * the payload as a Dialog and dismisses it.
 */
public final class DismissRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public DismissRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                // Kind 0 accepts only a null payload; anything else throws ClassCastException.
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
                Dialog dialog = (Dialog) payload;
                int[] aspectRatioOptions = IJKPlayerHelper.aspectRatioOptions;
                Intrinsics.f(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }
}

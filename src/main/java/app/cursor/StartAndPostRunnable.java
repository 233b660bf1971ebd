/*
 * Runs one of three actions, chosen by kind. Kind 0 clears the tracker's g flag and calls i.d()
 * while holding the lock on l_2. Kind 1 starts controller.l and posts controller.u for later. Any
 * other kind dismisses a Dialog.
 */
package app.cursor;

import android.app.Dialog;
import com.player.devplayer.players.ijk.activities.IJKPlayerHelper;
import hd.Intrinsics;
import app.cursor.l;
import uc.Unit;

public final class StartAndPostRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public StartAndPostRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                l tracker = (l) payload;
                synchronized (tracker.l_2) {
                    tracker.g = false;
                    tracker.i.d();
                    Unit unit = Unit.a;
                }
                return;
            case 1:
                m6.b0_2 controller = (m6.b0_2) payload;
                controller.l.start();
                DismissRunnable dismissRunnable = controller.u;
                // postDelayed takes milliseconds, so the stored DismissRunnable runs about two
                // seconds after l starts.
                controller.a.postDelayed(dismissRunnable, 2000L);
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

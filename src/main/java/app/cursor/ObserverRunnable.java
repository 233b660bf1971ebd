/*
 * Runs one of four actions on a single payload, chosen by kind. Kind 0 calls E0 on the client's
 * service with its g and a fields, stores the result in d, then hands its observer to the
 * tracker's a method; a RemoteException is logged under the ROOM tag instead of being thrown. Kind
 * 1 acts at most once per reference. Kind 2 calls i(2). Any other kind dismisses a Dialog.
 */
package app.cursor;

import android.app.Dialog;
import android.os.RemoteException;
import android.util.Log;
import com.player.devplayer.players.ijk.activities.IJKPlayerHelper;
import hd.Intrinsics;
import app.cursor.j_2;
import app.cursor.l;
import app.cursor.p_2;

public final class ObserverRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public ObserverRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                p_2 client = (p_2) payload;
                Intrinsics.f(client, "this$0");
                try {
                    j_2 service = client.f;
                    // With no service set, kind 0 returns without touching d or the tracker.
                    if (service != null) {
                        client.d = service.E0(client.g, client.a);
                        l tracker = client.b;
                        l.c_2 observer = client.e;
                        // A null observer ends in an exception, and by then d has already been
                        // overwritten.
                        if (observer == null) {
                            Intrinsics.k("observer");
                            throw null;
                        }
                        tracker.a(observer);
                        return;
                    }
                    return;
                } catch (RemoteException e) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                    return;
                }
            case 1:
                com.google.android.exoplayer2.drm.b_2.d_2 reference = (com.google.android.exoplayer2.drm.b_2.d_2) payload;
                // The d flag marks the reference as done, so a second run returns before g is
                // called or the reference is removed again.
                if (reference.d) {
                    return;
                }
                com.google.android.exoplayer2.drm.d_2 session = reference.c;
                if (session != null) {
                    session.g(reference.b);
                }
                reference.this$0.n.remove(reference);
                reference.d = true;
                return;
            case 2:
                ((m6.b0_2) payload).i(2);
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

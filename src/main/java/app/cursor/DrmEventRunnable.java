/*
 * Holds a kind tag and up to three captured objects, and on run() casts them according to the tag
 * and makes one call. Kind 1 splits a Pair into an Integer index and a period id, then forwards
 * both with the third object to f0 on the dispatcher reached through the payload's outer instance.
 * Any kind other than 0 and 1 passes the payload's a and b fields and the captured Exception to h0
 * on the second object. The constructor takes kind as its last argument, not its first.
 */
package app.cursor;

import android.util.Pair;
import hd.Intrinsics;
import j4.u2_2;
import app.cursor.y_2;
import app.cursor.z_2;

public final class DrmEventRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object second;
    public final Object third;

    public DrmEventRunnable(Object payload, Object second, Object third, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                y_2 database = (y_2) payload;
                p1.f_2 query = (p1.f_2) second;
                z_2 program = (z_2) third;
                Intrinsics.f(database, "this$0");
                Intrinsics.f(query, "$query");
                Intrinsics.f(program, "$queryInterceptorProgram");
                query.c();
                throw null;
            case 1:
                u2_2.a_2 forwardingListener = (u2_2.a_2) payload;
                Pair pair = (Pair) second;
                q5.v_2 eventData = (q5.v_2) third;
                q5.e0_2 dispatcher = forwardingListener.this$0.h;
                int index = ((Integer) pair.first).intValue();
                q5.y_2.b_2 periodId = (q5.y_2.b_2) pair.second;
                // getClass() throws NullPointerException when the Pair carries no period id, so f0
                // is never called with a null id.
                periodId.getClass();
                dispatcher.f0(index, periodId, eventData);
                return;
            default:
                com.google.android.exoplayer2.drm.e_2.a_2 listenerAndHandler = (com.google.android.exoplayer2.drm.e_2.a_2) payload;
                com.google.android.exoplayer2.drm.e_2 listener = (com.google.android.exoplayer2.drm.e_2) second;
                Exception exception = (Exception) third;
                listener.h0(listenerAndHandler.a, listenerAndHandler.b, exception);
                return;
        }
    }
}

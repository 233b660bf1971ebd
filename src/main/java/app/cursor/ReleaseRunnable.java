/*
 * For any kind other than 0, passes the payload period to the b method of its u callback, but
 * skips the call when the period's P flag is set.
 */
package app.cursor;

import hd.Intrinsics;
import app.cursor.y_2;
import q5.j0_2;
import q5.q0_2;

public final class ReleaseRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public ReleaseRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                Intrinsics.f((y_2) payload, "this$0");
                throw null;
            default:
                j0_2 period = (j0_2) payload;
                if (!period.P) {
                    q0_2.a_2 callback = period.u;
                    // getClass() makes a null callback fail with NullPointerException before b is
                    // called.
                    callback.getClass();
                    callback.b(period);
                }
                return;
        }
    }
}

/*
 * Looks up the owner's observer in the tracker's j through j.i, holding the lock on j. When a
 * wrapper comes back, a copy of its table ids goes to the tracker's i.c. The tracker's d runs on
 * the writable database only if c returns true and the database's k() also returns true. A null
 * observer throws before any lock is taken.
 */
package app.cursor;

import hd.Intrinsics;
import java.util.Arrays;
import app.cursor.c0_2;
import app.cursor.l;
import app.cursor.p_2;

public final class ObserverSyncRunnable implements Runnable {
    public final p_2 owner;

    public ObserverSyncRunnable(p_2 owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        p_2 client = this.owner;
        Intrinsics.f(client, "this$0");
        l tracker = client.b;
        l.c_2 observer = client.e;
        if (observer == null) {
            Intrinsics.k("observer");
            throw null;
        }
        tracker.getClass();
        l.d_2 wrapper;
        synchronized (tracker.j) {
            wrapper = tracker.j.i(observer);
        }
        if (wrapper != null) {
            l.b_2 tableTracker = tracker.i;
            int[] tableIds = wrapper.b;
            int[] tableIdsCopy = Arrays.copyOf(tableIds, tableIds.length);
            if (tableTracker.c(tableIdsCopy)) {
                c0_2 database = tracker.a;
                if (database.k()) {
                    tracker.d(database.g().getWritableDatabase());
                }
            }
        }
    }
}

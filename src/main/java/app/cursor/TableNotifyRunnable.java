/*
 * Passes a set of table names to each observer wrapper in the owner's tracker j, except observers
 * of type p_2$a. The array is copied first; then j is walked while holding the lock on j, and each
 * remaining wrapper's b receives the copy.
 */
package app.cursor;

import hd.Intrinsics;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import app.cursor.l;
import app.cursor.p_2;
import l1.p_2$a;
import uc.Unit;

public final class TableNotifyRunnable implements Runnable {
    public final p_2 owner;
    public final String[] tables;

    public TableNotifyRunnable(p_2 owner, String[] tables) {
        this.owner = owner;
        this.tables = tables;
    }

    @Override // java.lang.Runnable
    public final void run() {
        p_2 client = this.owner;
        String[] tables = this.tables;
        Intrinsics.f(client, "this$0");
        Intrinsics.f(tables, "$tables");
        l tracker = client.b;
        // Because observers get the copy, later writes to the captured array do not reach them
        // during the walk; an empty array is copied and passed as it is.
        String[] tablesCopy = (String[]) Arrays.copyOf(tables, tables.length);
        tracker.getClass();
        Intrinsics.f(tablesCopy, "tables");
        synchronized (tracker.j) {
            Iterator<Map.Entry<l.c_2, l.d_2>> iterator = tracker.j.iterator();
            while (true) {
                k.b_2.e_2 entries = (k.b_2.e_2) iterator;
                if (!entries.hasNext()) {
                    Unit unit = Unit.a;
                    break;
                } else {
                    Map.Entry<l.c_2, l.d_2> next = (Map.Entry<l.c_2, l.d_2>) entries.next();
                    Intrinsics.e(next, "(observer, wrapper)");
                    l.c_2 key = next.getKey();
                    l.d_2 value = next.getValue();
                    // getClass() makes a null key fail with NullPointerException before the type
                    // check.
                    key.getClass();
                    // Observers registered by the multi-instance client itself are skipped.
                    if (!(key instanceof p_2$a)) {
                        value.b(tablesCopy);
                    }
                }
            }
        }
    }
}

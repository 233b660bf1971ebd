/*
 * Throws ClassCastException for any non-null object; null passes silently.
 */
package app.cursor;

public final class CastGuard {
    public static void throwIfNotNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}

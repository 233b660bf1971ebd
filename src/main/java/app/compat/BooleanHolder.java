/*
 * Immutable holder for one boolean flag; the two-argument constructor ignores its int argument.
 */
package app.compat;

public final class BooleanHolder {
    public final boolean value;

    public BooleanHolder(boolean value, int i) {
        this.value = value;
    }

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}

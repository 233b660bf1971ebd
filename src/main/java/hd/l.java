package hd;

/**
 * The Kotlin null checks (kotlin.jvm.internal.Intrinsics) under the second short name the player's
 * Java listeners call them by; the members are Intrinsics' own.
 */
public final class l extends Intrinsics {
    private l() {
    }
}

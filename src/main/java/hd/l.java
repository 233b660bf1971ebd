package hd;

/**
 * The Kotlin null checks (kotlin.jvm.internal.Intrinsics) under the short name the player's Java
 * listeners call them by: f checks a parameter, e an expression, k reports an unset lateinit
 * property.
 */
public final class l {
    private l() {
    }

    public static void f(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void e(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void k(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
    /** Null-safe equality (Intrinsics.areEqual). */
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}

package kotlin.jvm.internal;

/** Stand-in for Kotlin's Intrinsics: the null check on a parameter. */
public final class Intrinsics {
    public static void checkNotNullParameter(Object value, String name) {
        // Message omits the calling method, unlike Kotlin's.
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}

package kotlin;

/** Stand-in for Kotlin's Result as it is boxed: the value itself, or a Failure holding the exception. */
public final class Result {
    public static Object constructor_impl(Object value) {
        return value;
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}

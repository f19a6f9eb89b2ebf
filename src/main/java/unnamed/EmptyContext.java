/*
 * A shared context that answers null to every key, so it never holds an interceptor.
 */
package unnamed;

/** The context with no elements. */
public final class EmptyContext implements CoroutineContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public Object get(Object key) {
        return null;
    }
}

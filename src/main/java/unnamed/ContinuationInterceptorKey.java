/*
 * The single shared key, matched by identity in ContinuationInterceptor.get.
 */
package unnamed;

/** Key of the continuation interceptor in a context. */
public final class ContinuationInterceptorKey {
    public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();
}

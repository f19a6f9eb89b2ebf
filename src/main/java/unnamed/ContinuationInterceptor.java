/*
 * The interceptor is its own context: get answers only to ContinuationInterceptorKey.INSTANCE, and
 * any other key gives null.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * The continuation interceptor: a context element under ContinuationInterceptorKey.INSTANCE, and
 * so a context that holds only itself. Each resumption runs on its executor.
 */
public final class ContinuationInterceptor implements CoroutineContext {
    /**
     * Receives one runnable per resumption; it may run that runnable later, or throw, as the tests
     * do with RejectedExecutionException.
     */
    public final Executor executor;

    public ContinuationInterceptor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public Object get(Object key) {
        return key == ContinuationInterceptorKey.INSTANCE ? this : null;
    }
}

/*
 * Defers every resume to the interceptor's executor, keeping the wrapped continuation's context.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Resumes its continuation on the interceptor's executor. */
public final class InterceptedContinuation implements Continuation {
    public final ContinuationInterceptor interceptor;
    public final ContinuationImpl continuation;

    public InterceptedContinuation(ContinuationInterceptor interceptor, ContinuationImpl continuation) {
        this.interceptor = interceptor;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // Returns as soon as the task is handed over, and the wrapped continuation runs later on
        // the executor; if the executor refuses the task, the exception is thrown to the caller
        // here.
        interceptor.executor.execute(() -> continuation.resumeWith(result));
    }
}

package unnamed;

import kotlin.coroutines.Continuation;

/** Resumes its continuation on the interceptor's executor. */
public final class InterceptedContinuation implements Continuation {
    public final wa interceptor;
    public final na continuation;

    public InterceptedContinuation(wa interceptor, na continuation) {
        this.interceptor = interceptor;
        this.continuation = continuation;
    }

    @Override
    public ta getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        interceptor.executor.execute(() -> continuation.resumeWith(result));
    }
}

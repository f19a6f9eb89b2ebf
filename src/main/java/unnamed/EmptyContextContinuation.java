/*
 * Has no body of its own: a value passes straight to completion, and a Failure is rethrown and
 * wrapped again on the way.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Wraps a completion whose context is EmptyContext. */
public final class EmptyContextContinuation extends BaseContinuationImpl {
    public EmptyContextContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }
}

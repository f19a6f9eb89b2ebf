/*
 * Adds a fixed context to BaseContinuationImpl, plus a slot for its intercepted wrapper.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A base continuation with a context; intercepted caches its intercepted form. */
public abstract class ContinuationImpl extends BaseContinuationImpl {
    public final CoroutineContext context;
    /**
     * Null until set from outside; the tests show it holding either an InterceptedContinuation or
     * this object itself.
     */
    public Continuation intercepted;

    public ContinuationImpl(Continuation completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }
}

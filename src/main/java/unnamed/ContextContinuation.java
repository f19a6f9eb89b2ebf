/*
 * Adds no behaviour to ContinuationImpl; it only hands the completion and context on.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Wraps a completion, carrying its context. */
public class ContextContinuation extends ContinuationImpl {
    public ContextContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}

package unnamed;

import kotlin.coroutines.Continuation;

/** Wraps a completion, carrying its context. */
public class ContextContinuation extends na {
    public ContextContinuation(Continuation completion, ta context) {
        super(completion, context);
    }
}

package unnamed;

import kotlin.coroutines.Continuation;

/** Wraps a completion whose context is EmptyContext. */
public final class EmptyContextContinuation extends o4 {
    public EmptyContextContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public ta getContext() {
        return EmptyContext.INSTANCE;
    }
}

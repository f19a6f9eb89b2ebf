package unnamed;

import kotlin.coroutines.Continuation;

/** A coroutine of a block with a receiver. */
public final class ReceiverContinuation extends BlockContinuation {
    public ReceiverContinuation(Continuation completion, ta context, ro block, Object receiver) {
        super(completion, context, continuation -> block.d(receiver, continuation));
    }
}

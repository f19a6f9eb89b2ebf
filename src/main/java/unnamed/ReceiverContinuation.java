/*
 * Binds receiver at construction, so the block runs as a Function1 within the given context.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A coroutine of a block with a receiver. */
public final class ReceiverContinuation extends BlockContinuation {
    public ReceiverContinuation(Continuation completion, CoroutineContext context, Function2 block, Object receiver) {
        super(completion, context, continuation -> block.invoke(receiver, continuation));
    }
}

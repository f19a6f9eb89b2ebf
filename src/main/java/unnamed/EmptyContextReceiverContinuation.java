/*
 * Binds receiver once at construction, turning a Function2 into the Function1 that its superclass
 * runs with the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A coroutine of a block with a receiver, whose completion has EmptyContext. */
public final class EmptyContextReceiverContinuation extends EmptyContextBlockContinuation {
    public EmptyContextReceiverContinuation(Function2 block, Object receiver, Continuation completion) {
        super(continuation -> block.invoke(receiver, continuation), completion);
    }
}

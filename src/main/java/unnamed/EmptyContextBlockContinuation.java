/*
 * Fixes the context to EmptyContext, so callers pass only the block and the completion, in that
 * order.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A coroutine of a block whose completion has EmptyContext. */
public class EmptyContextBlockContinuation extends BlockContinuation {
    public EmptyContextBlockContinuation(Function1 block, Continuation completion) {
        super(completion, EmptyContext.INSTANCE, block);
    }
}

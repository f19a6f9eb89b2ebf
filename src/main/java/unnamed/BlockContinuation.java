/*
 * A one-shot wrapper that runs a Function1 as a coroutine with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A coroutine of a block: the first resume calls the block with this as completion, a later one returns its result. */
public class BlockContinuation extends ContextContinuation {
    public final Function1 block;
    public boolean started;

    public BlockContinuation(Continuation completion, CoroutineContext context, Function1 block) {
        super(completion, context);
        this.block = block;
    }

    @Override
    protected Object invokeSuspend(Object result) throws Throwable {
        // Rethrows a Failure before the block runs, so a failed resume reaches completion without
        // calling block.
        super.invokeSuspend(result);
        if (started) {
            return result;
        }
        // Set before the call, so a resume that comes while block is running returns its value
        // instead of running block a second time.
        started = true;
        return block.invoke(this);
    }
}

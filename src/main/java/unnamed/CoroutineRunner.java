/*
 * Holds a coroutine built from a two-argument block at construction but not run until onStart. The
 * runner is both the block's receiver and its completion, so the block's outcome comes back
 * through this object's resumeWith.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CoroutineRunner extends ContinuationBase {
    public final Continuation continuation;

    public CoroutineRunner(CoroutineContext context, Function2 block) {
        super(context, false);

        // Passing this twice makes the runner the block's receiver and the continuation that
        // receives its final result.
        this.continuation = CoroutineUtils.createCoroutineUnintercepted(block, this, this);
    }

    // Starts the coroutine that was created without being run
    @Override
    public final void onStart() {
        Continuation continuation = this.continuation;
        try {
            continuation = CoroutineUtils.intercepted(continuation);
            Object param =  Result.constructor_impl(Unit.INSTANCE);
            ContinuationResumer.resume(param, continuation);
        } catch (Throwable e) {
            // A start failure is first delivered to this runner as a failed Result, then rethrown
            // to the caller.
            Object result = Result.constructor_impl(new Result.Failure(e));
            this.resumeWith(result);
            throw e;
        }
    }
}

/*
 * Runs one step of a suspendable block and forwards its outcome to completion. resumeWith is the
 * single entry point: it calls invokeSuspend and stops when the COROUTINE_SUSPENDED marker comes
 * back. Otherwise it resumes completion with the value, or with a Failure wrapping whatever was
 * thrown. Subclasses override invokeSuspend for their body; both create overloads throw until a
 * subclass overrides them.
 */
package unnamed;

import kotlin.Result;
import kotlin.coroutines.Continuation;

/**
 * Base continuation of a suspendable block. resumeWith runs invokeSuspend and hands its outcome,
 * a value or a Failure, to the completion, unless the block suspended.
 */
public abstract class BaseContinuationImpl implements Continuation {
    // Returned by a block that suspends; it resumes its completion later
    public static final Object COROUTINE_SUSPENDED = new Object();

    /**
     * Resumed at most once per resumeWith call, and never when invokeSuspend returned the marker.
     */
    public final Continuation completion;

    public BaseContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    // By default the result is handed on as it is, a Failure as a throw
    protected Object invokeSuspend(Object result) throws Throwable {
        if (result instanceof Result.Failure) {
            throw ((Result.Failure) result).exception;
        }
        return result;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            // Compared by identity, so only the marker object itself counts as suspension;
            // completion is left alone and must be resumed later by whoever kept this
            // continuation.
            if (outcome == COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable e) {
            // Any throw from invokeSuspend becomes a new Failure carrying the same exception,
            // including the rethrow that the default body makes of a Failure passed in, so that
            // exception still reaches completion.
            outcome = Result.constructor_impl(new Result.Failure(e));
        }
        // Outside the try, so a throw from completion.resumeWith goes to the caller instead of
        // being wrapped again.
        completion.resumeWith(outcome);
    }

    public Continuation create(Continuation completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public Continuation create(Object receiver, Continuation completion) {
        throw new UnsupportedOperationException("create(Any?, Continuation) has not been overridden");
    }
}

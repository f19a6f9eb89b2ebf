/*
 * Builds and prepares continuations for suspend blocks. The createCoroutineUnintercepted overloads
 * return a coroutine that has not run; intercepted then wraps it with the context's
 * ContinuationInterceptor; the starters in this program call them in that order and resume with
 * Unit. The wrapWithContinuationImpl overloads instead invoke the block at once, handing it a
 * continuation built from the completion by createContinuationImpl. Both paths branch on whether
 * the completion's context is the EmptyContext singleton.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineUtils {

    /**
     * Only ContinuationImpl continuations can cache their intercepted form. Any other continuation leaves
     * continuationImpl null and is returned unchanged.
     */
    public static <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");

        // Any other continuation type yields null here, which skips both the cache and the
        // interceptor lookup.
        ContinuationImpl continuationImpl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (continuationImpl != null && continuationImpl.intercepted != null) {
            return continuationImpl.intercepted;
        }

        // The interceptor is looked up by its key in the continuation's own context; with no
        // interceptor the continuation stays as it is.
        ContinuationInterceptor continuationInterceptor = continuationImpl != null ? (ContinuationInterceptor) continuationImpl.getContext().get(ContinuationInterceptorKey.INSTANCE) : null;
        if (continuationInterceptor != null) {
            continuation = new InterceptedContinuation(continuationInterceptor, continuationImpl);
        }

        // The result is cached on the continuation so it is intercepted only once
        return (Continuation<T>) (continuationImpl != null ? (continuationImpl.intercepted = continuation) : continuation);
    }

    // Wraps the completion in a continuation that fits its context
    public static final BaseContinuationImpl createContinuationImpl(Continuation completion){
        CoroutineContext context = completion.getContext();
        // This is an identity check against the singleton, so any other context object, whatever
        // it holds, takes the ContextContinuation path.
        if (context == EmptyContext.INSTANCE)
            return new EmptyContextContinuation(completion);
        else {
            return new ContextContinuation(completion, context);
        }
    }

    /**
     * Runs a one-argument suspend block immediately with a continuation derived from completion
     * and returns whatever the block returns.
     */
    public static final <T> Object wrapWithContinuationImpl(Function1 block, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(completion, "completion");
        BaseContinuationImpl continuationImpl = createContinuationImpl(completion);
        // The continuation is built before the arity check, and the block runs only after the
        // check returns.
        FunctionArity.check(1, block);

        return block.invoke(continuationImpl);

    }

    /**
     * Same as the one-argument form, with the receiver passed first and the new continuation last.
     */
    public static <R, T> Object wrapWithContinuationImpl(Function2 block, R receiver, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(completion, "completion");
        BaseContinuationImpl continuationImpl = createContinuationImpl(completion);
        FunctionArity.check(2, block);

        return block.invoke(receiver, continuationImpl);

    }

    /**
     * Three-argument form: p0 and p1 are passed in order, followed by the new continuation.
     */
    public static final <R, P, T> Object wrapWithContinuationImpl(Function3 block, R p0, P p1, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(completion, "completion");
        BaseContinuationImpl continuationImpl = createContinuationImpl(completion);
        FunctionArity.check(3, block);

        return block.invoke(p0, p1, continuationImpl);

    }

    /**
     * Returns a coroutine that has not started; callers still have to intercept and resume it.
     */
    public static final <T> Continuation<Unit> createCoroutineUnintercepted(Function1 block, Continuation<? super T> completion) {

        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");

        // Blocks that are already BaseContinuationImpl build their own continuation. Any other block is wrapped
        // according to its completion's context.
        if (block instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) block).create(completion);
        }
        CoroutineContext context = completion.getContext();
        if (context == EmptyContext.INSTANCE) {
            // For the empty context the block and completion are kept without a context; otherwise
            // the completion's context is stored alongside them.
            return new EmptyContextBlockContinuation(block, completion);
        } else {
            return new BlockContinuation(completion, context, block);
        }
    }

    public static <R, T> Continuation<Unit> createCoroutineUnintercepted(Function2 block, R receiver, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");

        // Same dispatch as the one-argument form, except create also receives the receiver.
        if (block instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) block).create(receiver, completion);
        }
        CoroutineContext context = completion.getContext();
        if (context == EmptyContext.INSTANCE) {
            return new EmptyContextReceiverContinuation(block, receiver, completion);
        } else {
            return new ReceiverContinuation(completion, context, block, receiver );
        }
    }

}

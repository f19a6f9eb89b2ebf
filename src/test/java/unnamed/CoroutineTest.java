/*
 * Exercises the coroutine helpers end to end and records their results. Resumptions through the
 * interceptor are collected in queued instead of being run, so each test can check that nothing
 * happens until a queued runnable is run by hand. completion is a ContinuationBase whose result
 * field shows what a coroutine finally delivered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(CoroutineTestRunner.class)
public class CoroutineTest {
    /**
     * Filled by the interceptor's executor; tests run its entries by hand.
     */
    private final List<Runnable> queued = new ArrayList<>();
    private final ContinuationInterceptor interceptor = new ContinuationInterceptor(queued::add);
    /**
     * Has EmptyContext, so coroutines that complete into it get no interceptor.
     */
    private final ContinuationBase completion = new ContinuationBase(EmptyContext.INSTANCE, true);

    // A block that is a BaseContinuationImpl and makes its coroutine through create, which it does
    // not override
    static class OwnBlock extends BaseContinuationImpl implements Function1, Function2 {
        OwnBlock(Continuation completion) {
            super(completion);
        }

        @Override public CoroutineContext getContext() { return EmptyContext.INSTANCE; }
        @Override public Object invoke(Object continuation) { return null; }
        @Override public Object invoke(Object receiver, Object continuation) { return null; }
    }

    /**
     * The block runs only on onStart, with the runner as its receiver, and its return value
     * becomes the runner's result.
     */
    @Test
    public void runnerRunsTheBlockWithItselfAsReceiverOnlyOnStart() {
        List<Object> receivers = new ArrayList<>();
        CoroutineRunner runner = new CoroutineRunner(EmptyContext.INSTANCE, (receiver, continuation) -> receivers.add(receiver) ? "done" : null);
        assertTrue(receivers.isEmpty());
        runner.onStart();
        assertEquals(List.of(runner), receivers);
        assertEquals("done", runner.result);
    }

    /**
     * A throwing block leaves its exception behind as a Failure result. An executor that refuses
     * the start both throws from onStart and leaves the same exception as a Failure.
     */
    @Test
    public void runnerKeepsTheFailureOfABlockAndOfItsStart() {
        IllegalStateException boom = new IllegalStateException("boom");
        CoroutineRunner failing = new CoroutineRunner(EmptyContext.INSTANCE, (receiver, continuation) -> { throw boom; });
        failing.onStart();
        assertSame(boom, ((Result.Failure) failing.result).exception);

        RejectedExecutionException refused = new RejectedExecutionException();
        CoroutineRunner refusedRunner = new CoroutineRunner(new ContinuationInterceptor(task -> { throw refused; }), (receiver, continuation) -> "never");
        assertSame(refused, assertThrows(RejectedExecutionException.class, refusedRunner::onStart));
        assertSame(refused, ((Result.Failure) refusedRunner.result).exception);
    }

    /**
     * The block returns at once, so completion holds the receiver before startCoroutine returns.
     */
    @Test
    public void startCoroutineCompletesAtOnce() {
        ContinuationBase receiver = new ContinuationBase(EmptyContext.INSTANCE, true);
        CoroutineStarter.startCoroutine((r, continuation) -> r, receiver, completion);
        assertSame(receiver, completion.result);
    }

    /**
     * Returning the marker leaves completion unset until the saved continuation is resumed; the
     * value it is resumed with then reaches completion.
     */
    @Test
    public void aSuspendedBlockCompletesWhenResumed() {
        Continuation[] saved = new Continuation[1];
        CoroutineStarter.startCoroutine((r, continuation) -> {
            saved[0] = (Continuation) continuation;
            return BaseContinuationImpl.COROUTINE_SUSPENDED;
        }, completion, completion);
        assertNull(completion.result);
        saved[0].resumeWith("later");
        assertEquals("later", completion.result);
    }

    /**
     * The second intercepted call returns the same wrapper; resumeWith only queues, and the block
     * runs when the queued runnable is run.
     */
    @Test
    public void anInterceptorResumesOnItsExecutorAndIsLookedUpOnce() {
        ContinuationBase onExecutor = new ContinuationBase(interceptor, true);
        Continuation created = CoroutineUtils.createCoroutineUnintercepted((Function1) continuation -> "ran", onExecutor);
        Continuation intercepted = CoroutineUtils.intercepted(created);
        assertTrue(intercepted instanceof InterceptedContinuation);
        assertSame(intercepted, CoroutineUtils.intercepted(created));
        intercepted.resumeWith(Unit.INSTANCE);
        assertNull(onExecutor.result);
        queued.get(0).run();
        assertEquals("ran", onExecutor.result);
    }

    /**
     * With no interceptor in the context, intercepted returns and stores the continuation itself,
     * and a continuation that is not a ContinuationImpl comes back unchanged.
     */
    @Test
    public void withoutAnInterceptorTheContinuationItselfIsCached() {
        Continuation created = CoroutineUtils.createCoroutineUnintercepted((Function1) continuation -> "ran", completion);
        assertSame(created, CoroutineUtils.intercepted(created));
        assertSame(created, ((ContinuationImpl) created).intercepted);
        assertSame(completion, CoroutineUtils.intercepted(completion));
        assertNull(completion.result);
        created.resumeWith(Unit.INSTANCE);
        assertEquals("ran", completion.result);
    }

    /**
     * Without an override both create overloads throw; once create(Object, Continuation) is
     * overridden it supplies the coroutine, which keeps the given completion.
     */
    @Test
    public void aBlockThatIsAnO4MakesItsOwnCoroutine() {
        assertThrows(UnsupportedOperationException.class, () -> CoroutineUtils.createCoroutineUnintercepted((Function1) new OwnBlock(null), completion));
        assertThrows(UnsupportedOperationException.class, () -> CoroutineUtils.createCoroutineUnintercepted((Function2) new OwnBlock(null), "r", completion));
        OwnBlock block = new OwnBlock(null) {
            @Override
            public Continuation create(Object receiver, Continuation completion) {
                return new OwnBlock(completion);
            }
        };
        assertSame(completion, ((BaseContinuationImpl) CoroutineUtils.createCoroutineUnintercepted((Function2) block, "r", completion)).completion);
    }

    /**
     * Each block runs at once and its return value comes back directly. The Function1 wrapper over
     * an EmptyContext completion is an EmptyContextContinuation, the others carry the completion's
     * interceptor, and resuming a wrapper reaches the completion.
     */
    @Test
    public void wrapWithContinuationImplCallsTheBlockAtOnceWithAWrapperOfTheCompletion() {
        ContinuationBase onExecutor = new ContinuationBase(interceptor, true);
        List<Continuation> wrappers = new ArrayList<>();
        assertEquals("one", CoroutineUtils.wrapWithContinuationImpl((Function1) c -> wrappers.add((Continuation) c) ? "one" : null, completion));
        assertEquals("two", CoroutineUtils.wrapWithContinuationImpl((Function2) (r, c) -> wrappers.add((Continuation) c) ? r : null, "two", onExecutor));
        assertEquals("three", CoroutineUtils.wrapWithContinuationImpl((Function3) (a, b, c) -> wrappers.add((Continuation) c) ? a + "" + b : null, "thr", "ee", onExecutor));
        assertTrue(wrappers.get(0) instanceof EmptyContextContinuation);
        assertSame(interceptor, wrappers.get(1).getContext());
        assertSame(interceptor, wrappers.get(2).getContext());
        wrappers.get(0).resumeWith("x");
        assertEquals("x", completion.result);
    }

    /**
     * Arity mismatches throw ClassCastException, and intercepted refuses null with a
     * NullPointerException.
     */
    @Test
    public void blocksOfAnotherArityAndNullParametersAreRefused() {
        assertThrows(ClassCastException.class, () -> FunctionArity.check(2, (Function1) c -> null));
        assertThrows(ClassCastException.class, () -> FunctionArity.check(3, (Function2) (r, c) -> null));
        assertThrows(NullPointerException.class, () -> CoroutineUtils.intercepted(null));
    }
}

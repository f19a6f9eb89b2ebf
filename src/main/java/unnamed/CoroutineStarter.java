/*
 * Creates a coroutine from a two-argument block and starts it at once, resuming it through its
 * interceptor with Unit. If creating or starting throws, completion gets the failure as a Result
 * and the exception is rethrown.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class CoroutineStarter {
   public static final void startCoroutine(Function2 suspendLambda, Callback receiver, Callback completion) {
      try {
         Continuation<Unit> c = CoroutineUtils.createCoroutineUnintercepted(suspendLambda, receiver, completion);
         c = CoroutineUtils.intercepted(c);
         Object param = Result.constructor_impl(Unit.INSTANCE);
         ContinuationResumer.resume(param, c);
      } catch (Throwable e) {
         Object failure = Result.constructor_impl(new Result.Failure(e));
         completion.resumeWith(failure);
         throw e;
      }
   }
}

/*
 * Resumes directly on the calling thread, without going through any interceptor.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ContinuationResumer {
    public static void resume(Object result, Continuation continuation) {
        continuation.resumeWith(result);
    }
}

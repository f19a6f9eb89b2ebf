package kotlin.coroutines;

import unnamed.CoroutineContext;

/** Stand-in for Kotlin's Continuation: resumeWith takes a boxed Result. */
public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}

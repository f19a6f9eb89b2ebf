package kotlin.coroutines;

import unnamed.ta;

/** Stand-in for Kotlin's Continuation: resumeWith takes a boxed Result. */
public interface Continuation<T> {
    ta getContext();

    void resumeWith(Object result);
}

package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation that serves as a coroutine's receiver and completion. */
public interface Callback extends Continuation {
}

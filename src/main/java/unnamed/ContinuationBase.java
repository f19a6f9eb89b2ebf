/*
 * Stores the last value it is resumed with and hands out a fixed context; it runs and forwards
 * nothing.
 */
package unnamed;

/** A coroutine's own completion: it keeps the result it is resumed with. */
public class ContinuationBase implements Callback {
    public final CoroutineContext context;
    public final boolean active;
    public Object result;

    public ContinuationBase(CoroutineContext context, boolean active) {
        this.context = context;
        this.active = active;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        // A later resume overwrites the earlier result.
        this.result = result;
    }

    /**
     * Does nothing here; a subclass may override it.
     */
    public void onStart() {
    }
}

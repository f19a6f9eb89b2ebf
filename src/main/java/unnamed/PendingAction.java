/*
 * The runnable field is public and not final, so it may be replaced.
 */
package unnamed;

/** A runnable to run once. */
public final class PendingAction {
    public Runnable pendingRunnable;

    public PendingAction(Runnable pendingRunnable) {
        this.pendingRunnable = pendingRunnable;
    }
}

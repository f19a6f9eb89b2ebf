/*
 * Holds a runnable; runTask runs it at once on the calling thread.
 */
package unnamed;

/** Work left to run later. */
public final class DeferredTask {
    public final Runnable work;

    public DeferredTask(Runnable work) {
        this.work = work;
    }

    public static void runTask(DeferredTask task) {
        task.work.run();
    }
}

/*
 * Holds the instance weakly: get returns null once the instance is collected, and the queue then
 * receives this reference.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A tracked instance's weak reference, enqueued on the tracker's queue once cleared. */
public final class TrackedReference extends WeakReference<Object> {
    public TrackedReference(Object instance, ReferenceQueue<Object> queue) {
        super(instance, queue);
    }
}

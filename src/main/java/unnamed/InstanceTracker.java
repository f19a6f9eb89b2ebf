/*
 * Tracks each instance twice: a strong entry keeps it alive, and a weak TrackedReference
 * registered on referenceQueue shows when it has been collected. The constructor schedules the
 * first releaseTask run on the main looper after cleanupIntervalMs. releaser carries the api used
 * to tell Dart.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

/**
 * Keeps the instances shared with Dart by id. Its releaseTask runs every cleanupIntervalMs and
 * tells Dart of each instance whose weak reference was cleared.
 */
public final class InstanceTracker {
    public final HashMap<Long, TrackedReference> weakInstances = new HashMap<>();
    public final HashMap<Long, Object> strongInstances = new HashMap<>();
    /**
     * Keyed by the reference object itself; WeakReference keeps identity equality, so a reference
     * that has been cleared still finds its id.
     */
    public final HashMap<TrackedReference, Long> referenceIds = new HashMap<>();
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DispatchRunnable releaseTask = new DispatchRunnable(this, 0);
    public final ReferenceReleaser releaser;
    public final long cleanupIntervalMs;
    public boolean stopped;

    public InstanceTracker(ReferenceReleaser releaser, long cleanupIntervalMs) {
        this.releaser = releaser;
        this.cleanupIntervalMs = cleanupIntervalMs;
        handler.postDelayed(releaseTask, cleanupIntervalMs);
    }

    public void track(Object instance, long id) {
        TrackedReference reference = new TrackedReference(instance, referenceQueue);
        weakInstances.put(id, reference);
        // While this strong entry remains, the weak reference cannot be cleared. An id that is
        // tracked again replaces both of its id entries, while referenceIds gains a second key.
        strongInstances.put(id, instance);
        referenceIds.put(reference, id);
    }
}

/*
 * Holds one event registry, counters of started and resumed screens, and flags that record whether
 * pause and stop were dispatched.
 */
package unnamed;

/** The app's lifecycle, from the count of its started and resumed screens. */
public final class AppLifecycleOwner {
    public final LifecycleEventRegistry lifecycleRegistry = new LifecycleEventRegistry();
    public int startedCount;
    public int resumedCount;
    public boolean pauseDispatched;
    public boolean stopDispatched;
}

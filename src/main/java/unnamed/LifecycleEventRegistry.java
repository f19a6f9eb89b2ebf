/*
 * Appends every event in arrival order, duplicates included; nothing is ever removed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps the lifecycle events it was sent, in order. */
public final class LifecycleEventRegistry {
    public final List<LifecycleEventType> events = new ArrayList<>();

    public void dispatchEvent(LifecycleEventType event) {
        events.add(event);
    }
}

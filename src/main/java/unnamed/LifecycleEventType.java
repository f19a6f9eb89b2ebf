/*
 * Only the pause and stop events are defined.
 */
package unnamed;

public enum LifecycleEventType {
    ON_PAUSE, ON_STOP
}

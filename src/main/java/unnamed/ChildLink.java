/*
 * Lets a child report its cancellation cause and find its parent.
 */
package unnamed;

/** A child's link to its parent task. */
public interface ChildLink {
    boolean childCancelled(Throwable cause);

    ParentTask getParent();
}

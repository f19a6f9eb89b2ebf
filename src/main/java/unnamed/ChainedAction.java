/*
 * Pairs a runnable with a follow-on object; perform runs only action and never touches next.
 */
package unnamed;

/** An action followed by next, another ChainedAction. */
public final class ChainedAction {
    public final Runnable action;
    public final Object next;

    public ChainedAction(Runnable action, Object next) {
        this.action = action;
        this.next = next;
    }

    public void perform() {
        action.run();
    }
}

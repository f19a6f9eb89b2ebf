/*
 * A shared handle that holds no state: dispose does nothing, it has no parent, and childCancelled
 * always returns false.
 */
package unnamed;

public final class NonDisposableHandle implements Releasable, ChildLink {

    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public ParentTask getParent() {
        return null;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}

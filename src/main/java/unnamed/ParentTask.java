package unnamed;

/** A task that has children. */
public interface ParentTask {
}

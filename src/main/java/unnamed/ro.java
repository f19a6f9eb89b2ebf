package unnamed;

/** A suspendable block of a receiver and its continuation. */
public interface ro {
    Object d(Object receiver, Object continuation);
}

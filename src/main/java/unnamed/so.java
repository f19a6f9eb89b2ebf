package unnamed;

/** A suspendable block of two parameters and its continuation. */
public interface so {
    Object c(Object first, Object second, Object continuation);
}

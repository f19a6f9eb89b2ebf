/*
 * The continuation is always the last of the three arguments.
 */
package unnamed;

/** A suspendable block of two parameters and its continuation. */
public interface Function3 {
    Object invoke(Object first, Object second, Object continuation);
}

/*
 * Receiver continuations adapt it to a Function1 by binding the receiver.
 */
package unnamed;

/** A suspendable block of a receiver and its continuation. */
public interface Function2 {
    Object invoke(Object receiver, Object continuation);
}

/*
 * Receives the raw message and a callback for its single reply.
 */
package unnamed;

/** Handles a message on a channel and replies once. */
public interface StorageHandler {
    void handle(Object message, ResultCallback reply);
}

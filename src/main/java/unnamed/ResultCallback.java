/*
 * Implemented by ReplyAdapter and handed to the messenger with each send.
 */
package unnamed;

/** Takes the reply to a message. */
public interface ResultCallback {
    void reply(Object reply);
}

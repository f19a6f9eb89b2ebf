/*
 * Binds a channel name to the messenger, so send and setMessageHandler need no name.
 */
package unnamed;

/** A message channel on the messenger. */
public final class PigeonChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final PigeonCodec codec;
    public final Object taskQueue;

    public PigeonChannel(BinaryMessenger messenger, String name, PigeonCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void send(Object message, ResultCallback reply) {
        // The message passes to the messenger as it is, and reply receives the answer.
        messenger.send(name, message, reply);
    }

    // A null handler clears the channel's handler
    public void setMessageHandler(StorageHandler handler) {
        messenger.setMessageHandler(name, handler);
    }
}

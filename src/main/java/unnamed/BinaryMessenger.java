/*
 * Sends messages and registers handlers by channel name; replies come back through a
 * ResultCallback.
 */
package unnamed;

/** The engine's messenger: messages travel on named channels as Java objects. */
public interface BinaryMessenger {
    void send(String channel, Object message, ResultCallback reply);

    // A null handler clears the channel's handler
    void setMessageHandler(String channel, StorageHandler handler);
}

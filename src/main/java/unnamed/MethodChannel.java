/*
 * Adapts a MethodCallHandler to the messenger's raw StorageHandler under the channel's name.
 */
package unnamed;

/** A method channel: calls arrive as MethodCall and are answered through a MethodReply. */
public final class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    // Sets the channel's handler, or clears it when handler is null
    public void setMethodCallHandler(MethodCallHandler handler) {
        // Each message is cast to MethodCall, so a message of any other type throws
        // ClassCastException, and each call gets its own MethodReply over the raw reply.
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> handler.onMethodCall((MethodCall) message, new MethodReply(reply)));
    }
}

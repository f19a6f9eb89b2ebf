package unnamed;

/** A method channel: calls arrive as xx and are answered through an ay. */
public final class ey {
    public final BinaryMessenger messenger;
    public final String name;

    public ey(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    // Sets the channel's handler, or clears it when handler is null
    public void b(cy handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> handler.onMethodCall((xx) message, new ay(reply)));
    }
}

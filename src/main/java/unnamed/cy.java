package unnamed;

/** Handles a method call on a method channel. */
public interface cy {
    void onMethodCall(xx call, dy result);
}

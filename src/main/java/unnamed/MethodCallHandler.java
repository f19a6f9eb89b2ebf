/*
 * Each call gets its own reply object from the channel.
 */
package unnamed;

/** Handles a method call on a method channel. */
public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}

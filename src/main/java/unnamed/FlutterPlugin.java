/*
 * PluginRegistrant calls onAttachedToEngine on each plug-in, in its list order.
 */
package unnamed;

/** A plug-in, attached to and detached from the engine's binding. */
public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);
}

/*
 * Builds KeystorePlugin and StorageHelper and attaches them in that order.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** Creates the app's plug-ins and attaches them to the engine's binding. */
public final class PluginRegistrant {
    // The engine keeps the list to detach them
    public static List<FlutterPlugin> registerWith(FlutterPluginBinding binding) {
        List<FlutterPlugin> plugins = Arrays.asList(new KeystorePlugin(), new StorageHelper());
        for (FlutterPlugin plugin : plugins) {
            // If an attach throws, the later plug-ins stay unattached and no list is returned.
            plugin.onAttachedToEngine(binding);
        }
        return plugins;
    }
}

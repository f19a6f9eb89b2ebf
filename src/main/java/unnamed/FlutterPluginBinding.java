/*
 * An immutable pair of the application Context and the messenger; StorageHelper opens its
 * preferences from the Context and registers its channels on the messenger.
 */
package unnamed;

import android.content.Context;

/** The binding the engine hands each plug-in: the app Context and the messenger. */
public final class FlutterPluginBinding {
    public final Context applicationContext;
    public final BinaryMessenger binaryMessenger;

    public FlutterPluginBinding(Context applicationContext, BinaryMessenger binaryMessenger) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
    }
}

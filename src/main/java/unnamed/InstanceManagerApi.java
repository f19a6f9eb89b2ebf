/*
 * Holds the messenger used to reach Dart's instance manager, plus a supplier that makes a fresh
 * codec on each call.
 */
package unnamed;

import java.util.function.Supplier;

/** The Dart instance manager, reached over the messenger. */
public final class InstanceManagerApi {
    // The codec keeps no state, so each channel may take a new one
    public static final Supplier<PigeonCodec> codec = PigeonCodec::new;

    public final BinaryMessenger messenger;

    public InstanceManagerApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}

package unnamed;

import java.util.function.Supplier;

/** The Dart instance manager, reached over the messenger. */
public final class InstanceManagerApi {
    // Made on first use
    public static final Supplier<PigeonCodec> codec = new Supplier<PigeonCodec>() {
        private PigeonCodec value;

        @Override
        public synchronized PigeonCodec get() {
            if (value == null) {
                value = new PigeonCodec();
            }
            return value;
        }
    };

    public final BinaryMessenger messenger;

    public InstanceManagerApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}

/*
 * Holds only the loader; constructing the request does nothing else.
 */
package unnamed;

import io.flutter.embedding.engine.loader.FlutterLoader;

/** Asks the engine's loader to prefetch its default font manager. */
public final class FontPrefetchRequest {
    public final FlutterLoader loader;

    public FontPrefetchRequest(FlutterLoader loader) {
        this.loader = loader;
    }
}

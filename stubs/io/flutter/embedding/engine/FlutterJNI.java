package io.flutter.embedding.engine;

/** Stand-in for the Flutter engine's JNI: it notes that the default font manager was prefetched. */
public final class FlutterJNI {
    public boolean fontManagerPrefetched;

    /**
     * Only sets a flag; Flutter's calls into native code.
     */
    public void prefetchDefaultFontManager() {
        fontManagerPrefetched = true;
    }
}

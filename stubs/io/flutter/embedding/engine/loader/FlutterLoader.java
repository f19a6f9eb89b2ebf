package io.flutter.embedding.engine.loader;

import io.flutter.embedding.engine.FlutterJNI;

/** Stand-in for the Flutter engine's loader: it holds the engine's JNI. */
public final class FlutterLoader {
    public final FlutterJNI flutterJni = new FlutterJNI();
}

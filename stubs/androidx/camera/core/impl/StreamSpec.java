package androidx.camera.core.impl;

/** Stand-in for CameraX's StreamSpec. */
public final class StreamSpec {
}

package androidx.camera.core;

/** Stand-in for CameraX's ImageProxy, a camera frame. */
public interface ImageProxy {
}

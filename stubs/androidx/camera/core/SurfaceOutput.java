package androidx.camera.core;

/** Stand-in for CameraX's SurfaceOutput. */
public interface SurfaceOutput {
    void close();
}

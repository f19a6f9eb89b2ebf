package androidx.camera.lifecycle;

/** Stand-in for CameraX's ProcessCameraProvider: c shuts it down. */
public final class ProcessCameraProvider {
    public boolean shutDown;

    public static void c(ProcessCameraProvider provider) {
        provider.shutDown = true;
    }
}

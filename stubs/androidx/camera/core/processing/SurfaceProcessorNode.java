package androidx.camera.core.processing;

/** Stand-in for CameraX's SurfaceProcessorNode: c releases it. */
public final class SurfaceProcessorNode {
    public boolean released;

    public static void c(SurfaceProcessorNode node) {
        node.released = true;
    }
}

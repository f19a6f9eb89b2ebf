package androidx.camera.core.impl;

/** Stand-in for CameraX's CameraStateRegistry: its two listeners. */
public final class CameraStateRegistry {
    public interface OnOpenAvailableListener {
        void onOpenAvailable();
    }

    public interface OnConfigureAvailableListener {
        void onConfigureAvailable();
    }
}

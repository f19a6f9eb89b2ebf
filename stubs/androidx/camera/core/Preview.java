package androidx.camera.core;

import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;

/** Stand-in for CameraX's Preview use case: it counts its resets. */
public final class Preview extends UseCase {
    public int resets;

    /**
     * Only counts calls, unlike CameraX, which notifies the camera of the reset.
     */
    public void notifyReset() {
        resets++;
    }

    public static void b(Preview useCase, String cameraId, PreviewConfig config, StreamSpec streamSpec, SessionConfig sessionConfig, SessionConfig.SessionError error) {
        useCase.lastError = new Object[] {cameraId, config, streamSpec, sessionConfig, error};
    }
}

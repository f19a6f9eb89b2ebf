/*
 * d only stores its arguments in lastError, which CameraX lacks.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;

/** Stand-in for CameraX's ImageCapture use case. */
public final class ImageCapture extends UseCase {
    public static void d(ImageCapture useCase, String cameraId, ImageCaptureConfig config, StreamSpec streamSpec, SessionConfig sessionConfig, SessionConfig.SessionError error) {
        useCase.lastError = new Object[] {cameraId, config, streamSpec, sessionConfig, error};
    }
}

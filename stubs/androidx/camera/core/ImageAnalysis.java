/*
 * c only stores its arguments in lastError, which CameraX lacks.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;

/** Stand-in for CameraX's ImageAnalysis use case. */
public final class ImageAnalysis extends UseCase {
    public static void c(ImageAnalysis useCase, String cameraId, ImageAnalysisConfig config, StreamSpec streamSpec, SessionConfig sessionConfig, SessionConfig.SessionError error) {
        useCase.lastError = new Object[] {cameraId, config, streamSpec, sessionConfig, error};
    }
}

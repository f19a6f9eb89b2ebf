/*
 * a only stores its arguments in lastError, which CameraX lacks.
 */
package androidx.camera.core.streamsharing;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.UseCaseConfig;

/** Stand-in for CameraX's StreamSharing use case. */
public final class StreamSharing extends UseCase {
    public static void a(StreamSharing useCase, String cameraId, UseCaseConfig config, StreamSpec streamSpec, SessionConfig sessionConfig, SessionConfig.SessionError error) {
        useCase.lastError = new Object[] {cameraId, config, streamSpec, sessionConfig, error};
    }
}

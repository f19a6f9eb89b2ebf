/*
 * Lets one listener class serve four CameraX use case kinds. The constructor captures the use
 * case, session name, config and stream spec, and onError forwards them, together with the failing
 * session config and error, to a static method on the class that useCaseType selects. The caller
 * must pass a use case and config that match the chosen type, because the casts happen only when
 * an error arrives.
 */
package unnamed;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.streamsharing.StreamSharing;

public final class UseCaseErrorListener implements SessionConfig.ErrorListener {
  public final UseCaseConfig useCaseConfig;
  public final StreamSpec streamSpec;
  public final String sessionName;
  public final UseCase useCase;

  // 0: ImageAnalysis, 1: ImageCapture, 2: Preview, otherwise StreamSharing
  public final int useCaseType;

  public UseCaseErrorListener(UseCase useCase, String sessionName, UseCaseConfig useCaseConfig, StreamSpec streamSpec, int useCaseType) {
    this.useCaseType = useCaseType;
    this.useCase = useCase;
    this.sessionName = sessionName;
    this.useCaseConfig = useCaseConfig;
    this.streamSpec = streamSpec;
  }

  @Override
  public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError error) {
    // Each case casts the stored use case, and for types 0 to 2 the config, to that type; a
    // mismatched pairing fails with ClassCastException at this point.
    switch(this.useCaseType) {
      case 0:
        ImageAnalysis.c((ImageAnalysis)this.useCase, this.sessionName, (ImageAnalysisConfig)this.useCaseConfig, this.streamSpec, sessionConfig, error);
        return;
      case 1:
        ImageCapture.d((ImageCapture)this.useCase, this.sessionName, (ImageCaptureConfig)this.useCaseConfig, this.streamSpec, sessionConfig, error);
        return;
      case 2:
        Preview.b((Preview)this.useCase, this.sessionName, (PreviewConfig)this.useCaseConfig, this.streamSpec, sessionConfig, error);
        return;
      default:
        // Any other type value is treated as StreamSharing, and the config is passed without a
        // cast.
        StreamSharing.a((StreamSharing)this.useCase, this.sessionName, this.useCaseConfig, this.streamSpec, sessionConfig, error);
    }
  }
}

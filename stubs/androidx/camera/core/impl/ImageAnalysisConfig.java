package androidx.camera.core.impl;

/** Stand-in for CameraX's ImageAnalysisConfig. */
public final class ImageAnalysisConfig implements UseCaseConfig {
}

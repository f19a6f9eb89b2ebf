package androidx.camera.core.impl;

/** Stand-in for CameraX's ImageCaptureConfig. */
public final class ImageCaptureConfig implements UseCaseConfig {
}

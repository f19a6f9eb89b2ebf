package androidx.camera.core.impl;

/** Stand-in for CameraX's PreviewConfig. */
public final class PreviewConfig implements UseCaseConfig {
}

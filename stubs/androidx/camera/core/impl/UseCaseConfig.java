package androidx.camera.core.impl;

/** Stand-in for CameraX's UseCaseConfig. */
public interface UseCaseConfig {
}

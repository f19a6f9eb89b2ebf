package androidx.camera.core;

/** Stand-in for CameraX's UseCase: it keeps the last session error its handler was given. */
public class UseCase {
    public Object[] lastError;
}

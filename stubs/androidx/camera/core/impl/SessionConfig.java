package androidx.camera.core.impl;

/** Stand-in for CameraX's SessionConfig, with its error listener and error kind. */
public final class SessionConfig {
    public interface ErrorListener {
        void onError(SessionConfig sessionConfig, SessionError error);
    }

    /**
     * Only SESSION_ERROR_UNKNOWN here; CameraX also has SESSION_ERROR_SURFACE_NEEDS_RESET.
     */
    public enum SessionError {
        SESSION_ERROR_UNKNOWN
    }
}

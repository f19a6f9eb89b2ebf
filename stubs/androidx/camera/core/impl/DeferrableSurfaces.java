package androidx.camera.core.impl;

import androidx.camera.core.SurfaceOutput;
import unnamed.SurfaceListTask;

/** Stand-in for CameraX's DeferrableSurfaces: c closes every surface of the task. */
public final class DeferrableSurfaces {
    public static void c(SurfaceListTask task) {
        for (SurfaceOutput surface : task.surfaces) {
            surface.close();
        }
    }
}

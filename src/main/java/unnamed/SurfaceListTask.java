/*
 * Holds the surface list as given; it is neither copied nor checked here.
 */
package unnamed;

import androidx.camera.core.SurfaceOutput;

import java.util.List;

/** A task over a list of surfaces. */
public final class SurfaceListTask {
    public final List<SurfaceOutput> surfaces;

    public SurfaceListTask(List<SurfaceOutput> surfaces) {
        this.surfaces = surfaces;
    }
}

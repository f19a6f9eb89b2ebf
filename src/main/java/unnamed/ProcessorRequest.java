/*
 * Holds one SurfaceOutput, fixed for the life of the request; constructing it does nothing else.
 */
package unnamed;

import androidx.camera.core.SurfaceOutput;

/** A request to the surface processor about one output. */
public final class ProcessorRequest {
    public final SurfaceOutput output;

    public ProcessorRequest(SurfaceOutput output) {
        this.output = output;
    }
}

package androidx.camera.core.processing;

import unnamed.ProcessorRequest;

/** Stand-in for CameraX's DefaultSurfaceProcessor: d closes a request's output, f releases the processor. */
public final class DefaultSurfaceProcessor {
    public boolean released;

    public static void d(ProcessorRequest request) {
        request.output.close();
    }

    public static void f(DefaultSurfaceProcessor processor) {
        processor.released = true;
    }
}

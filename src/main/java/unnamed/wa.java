package unnamed;

import java.util.concurrent.Executor;

/**
 * The continuation interceptor: a context element under gq.f, and so a context that holds only
 * itself. Each resumption runs on its executor.
 */
public final class wa implements ta {
    public final Executor executor;

    public wa(Executor executor) {
        this.executor = executor;
    }

    @Override
    public Object g(Object key) {
        return key == gq.f ? this : null;
    }
}

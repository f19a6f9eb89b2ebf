package unnamed;

/** Key of the continuation interceptor in a context. */
public final class gq {
    public static final gq f = new gq();
}

package unnamed;

/** The context with no elements. */
public final class EmptyContext implements ta {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public Object g(Object key) {
        return null;
    }
}

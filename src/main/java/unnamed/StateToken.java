package unnamed;

public final class StateToken {

    public final Throwable cause;

    /**
     * The closed flag is not stored; only cause is kept.
     */
    public StateToken(boolean closed, Throwable cause) {
        this.cause = cause;
    }

    /**
     * Stays null when causes are recorded.
     */
    public static StateToken OPEN = null;
    public static StateToken CLOSED = null;
    // Shared cause-less tokens exist only when causes are not recorded
    static {
        if(!FutureSettings.recordCauses) {
            OPEN = new StateToken(false, null);
            CLOSED = new StateToken(true, null);
        }
    }
}

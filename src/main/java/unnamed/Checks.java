/*
 * fail never returns; it always throws an IllegalStateException carrying message.
 */
package unnamed;

public abstract class Checks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

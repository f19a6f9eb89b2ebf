/*
 * A single dispose method, with no return value and no checked exception.
 */
package unnamed;

public interface Releasable {
    void dispose();
}

/*
 * Lets a Subscriber be registered with a source and later removed from it.
 */
package unnamed;

public interface Listener {
    void addListener(Subscriber listener);
    void removeListener(Subscriber listener);
}

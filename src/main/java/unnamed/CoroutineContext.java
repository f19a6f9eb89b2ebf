/*
 * The shown implementations match keys by identity and answer null when a key is absent.
 */
package unnamed;

/** A coroutine context: g gives its element under key, or null. */
public interface CoroutineContext {
    Object get(Object key);
}

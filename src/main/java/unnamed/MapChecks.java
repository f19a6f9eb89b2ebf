/*
 * Only MappedMarker maps are refused; null and every other object pass silently.
 */
package unnamed;

public abstract class MapChecks {
    // A MappedMarker map is read-only and cannot be changed
    public static void verify(Object map) {
        if (map instanceof MappedMarker) {
            throw new ClassCastException(map.getClass().getName() + " cannot be cast to a mutable map");
        }
    }
}

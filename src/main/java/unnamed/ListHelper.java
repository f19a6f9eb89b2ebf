/*
 * The list is fixed-size and backed by the argument array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class ListHelper {
    public static List of(Object... elements) {
        return Arrays.asList(elements);
    }
}

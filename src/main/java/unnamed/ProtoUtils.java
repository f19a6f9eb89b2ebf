/*
 * Builds field descriptors as maps from a property type to its value.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ProtoUtils {
    // A field descriptor is its properties by type
    public static Map<Class, Object> withProperty(Class type, Object property) {
        Map<Class, Object> properties = new HashMap<>();
        properties.put(type, property);
        return properties;
    }

    public static Map<Class, Object> build(Map<Class, Object> properties) {
        // A read-only view: later changes to properties still show through it.
        return Collections.unmodifiableMap(properties);
    }

    public static IllegalArgumentException notEncodable(Object object) {
        // Returned, not thrown; a null object throws NullPointerException here instead.
        return new IllegalArgumentException("No encoder for " + object.getClass().getName());
    }
}

/*
 * Writes object to writer; the writer's type is left open as Object.
 */
package unnamed;

public interface ProtoEncoder {
    void encode(Object object, Object writer);
}

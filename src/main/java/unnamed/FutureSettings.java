/*
 * The property is read once, when the class loads; an absent property gives false.
 */
package unnamed;

public abstract class FutureSettings {
    // Set with -Dunnamed.recordCauses=true
    public static final boolean recordCauses = Boolean.getBoolean("unnamed.recordCauses");
}

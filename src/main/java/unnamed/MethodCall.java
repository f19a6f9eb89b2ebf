/*
 * An immutable pair of method name and arguments; argument looks a key up directly in arguments,
 * which must not be null.
 */
package unnamed;

import java.util.Map;

/** A method call: the method and its arguments by name. */
public final class MethodCall {
    public final String method;
    public final Map arguments;

    public MethodCall(String method, Map arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object argument(String key) {
        return arguments.get(key);
    }
}

package unnamed;

import java.util.Map;

/** A method call: the method a and its arguments by name. */
public final class xx {
    public final String a;
    public final Map arguments;

    public xx(String method, Map arguments) {
        this.a = method;
        this.arguments = arguments;
    }

    public Object a(String key) {
        return arguments.get(key);
    }
}

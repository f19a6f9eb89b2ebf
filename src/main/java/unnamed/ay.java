package unnamed;

import java.util.Arrays;
import java.util.Collections;

/** Replies to a method call: c success [value], b error [code, message, details], a not implemented (null). */
public final class ay implements dy {
    public final ResultCallback reply;

    public ay(ResultCallback reply) {
        this.reply = reply;
    }

    public void c(Object value) {
        reply.reply(Collections.singletonList(value));
    }

    public void b(String code, String message, Object details) {
        reply.reply(Arrays.asList(code, message, details));
    }

    public void a() {
        reply.reply(null);
    }
}

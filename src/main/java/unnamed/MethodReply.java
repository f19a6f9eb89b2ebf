/*
 * Produces the reply shape that ReplyAdapter reads: a one-element list is success and a longer
 * list is an error, while null, as sent by notImplemented, reads there as a channel-error.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;

/** Replies to a method call: success [value], error [code, message, details], or not implemented (null). */
public final class MethodReply implements MethodResult {
    public final ResultCallback reply;

    public MethodReply(ResultCallback reply) {
        this.reply = reply;
    }

    public void success(Object value) {
        reply.reply(Collections.singletonList(value));
    }

    public void error(String code, String message, Object details) {
        reply.reply(Arrays.asList(code, message, details));
    }

    public void notImplemented() {
        reply.reply(null);
    }
}

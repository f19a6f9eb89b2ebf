package unnamed;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

/**
 * Hands a channel's reply to callback as a Result: a list longer than one is an error
 * [code, message, details], a reply that is no list a lost connection.
 */
public final class ReplyAdapter implements ResultCallback {
    public final Invokable callback;
    public final int type;

    public ReplyAdapter(Invokable callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void reply(Object reply) {
        Object result = Unit.INSTANCE;
        // null counts as no list, so a missing reply becomes the channel-error Failure.
        if (!(reply instanceof List)) {
            result = new Result.Failure(new IllegalStateException("channel-error: Unable to establish connection on channel"));
        } else if (((List) reply).size() > 1) {
            List error = (List) reply;
            result = new Result.Failure(new IllegalStateException(error.get(0) + ": " + error.get(1)));
        }
        callback.invoke(Result.constructor_impl(result));
    }
}

/*
 * Used as a reply callback: success is ignored, a Failure is logged with its exception and id, and
 * Unit is always returned.
 */
package unnamed;

import android.util.Log;

import kotlin.Result;
import kotlin.Unit;

/** Logs a failed removal of the strong reference under id. */
public final class ReleaseCallback implements Invokable {
    public final long id;

    public ReleaseCallback(long id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object result) {
        if (result instanceof Result.Failure) {
            Log.e("InstanceTracker", "Failed to remove Dart strong reference with identifier: " + id, ((Result.Failure) result).exception);
        }
        return Unit.INSTANCE;
    }
}

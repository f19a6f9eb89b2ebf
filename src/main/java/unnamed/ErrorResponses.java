/*
 * Builds a mutable three-element reply; the middle element is null when the throwable has no
 * message.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class ErrorResponses {
    // An error reply: the throwable's simple class name, its message and its stack trace
    public static ArrayList fromThrowable(Throwable e) {
        return new ArrayList(Arrays.asList(e.getClass().getSimpleName(), e.getMessage(), Log.getStackTraceString(e)));
    }
}

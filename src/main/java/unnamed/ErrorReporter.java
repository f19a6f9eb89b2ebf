/*
 * Logs message at error level under the tag SharedPreferences.
 */
package unnamed;

import android.util.Log;

public abstract class ErrorReporter {
    public static void report(String message) {
        Log.e("SharedPreferences", message);
    }
}

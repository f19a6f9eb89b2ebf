/*
 * Each restoreState call replaces the earlier Bundle; null is stored as given.
 */
package unnamed;

import android.os.Bundle;

/** Keeps the state it was restored with. */
public final class StateRegistry {
    public Bundle restoredState;

    public void restoreState(Bundle state) {
        restoredState = state;
    }
}

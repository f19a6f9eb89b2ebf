/*
 * Pairs a controller with a Bundle; savedState is not final and may be replaced later.
 */
package unnamed;

import android.os.Bundle;

/** A component whose saved state is restored once, through its controller. */
public final class StatefulComponent {
    public final StateController stateController;
    public Bundle savedState;

    public StatefulComponent(StateController stateController, Bundle savedState) {
        this.stateController = stateController;
        this.savedState = savedState;
    }
}

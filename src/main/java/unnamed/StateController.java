/*
 * Owns one StateRegistry, created with the controller and never replaced.
 */
package unnamed;

public final class StateController {
    public final StateRegistry stateRegistry = new StateRegistry();
}

/*
 * Checks a block against an arity: 1, 2 and 3 need Function1, Function2 and Function3
 * respectively, and any other arity is always refused.
 */
package unnamed;

public abstract class FunctionArity {
    // Refuses a block that does not take arity arguments
    public static void check(int arity, Object block) {
        boolean fits = arity == 1 ? block instanceof Function1 : arity == 2 ? block instanceof Function2 : arity == 3 && block instanceof Function3;
        if (!fits) {
            // A null block fails the instanceof test and then throws NullPointerException at
            // getClass instead.
            throw new ClassCastException(block.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
    }
}

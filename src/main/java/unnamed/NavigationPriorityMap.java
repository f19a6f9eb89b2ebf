/*
 * Fills a table from AccuracyLevel ordinals to case numbers 1 to 6 so a switch can branch on an
 * int; any constant not listed stays 0. Each store has its own try, so a NoSuchFieldError for one
 * constant leaves the others filled.
 */
package unnamed;

// Maps each accuracy level to its switch case index
public abstract class NavigationPriorityMap {
    public static final int[] CASE_BY_ACCURACY = new int[AccuracyLevel.values().length];

    static {
        try {
            CASE_BY_ACCURACY[AccuracyLevel.lowest.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ACCURACY[AccuracyLevel.low.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ACCURACY[AccuracyLevel.high.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ACCURACY[AccuracyLevel.best.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ACCURACY[AccuracyLevel.bestForNavigation.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ACCURACY[AccuracyLevel.medium.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}

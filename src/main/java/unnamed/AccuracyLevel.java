/*
 * Six levels declared from lowest to bestForNavigation, so their ordinals run from 0 to 5.
 */
package unnamed;

public enum AccuracyLevel {
    lowest, low, medium, high, best, bestForNavigation
}

/*
 * Package-private int helpers: max and min of two values, and a descending range built with the
 * library.
 */
package app.range;

import kotlin.ranges.IntProgression;

class RangeHelpers extends RangeBase {
    public static int largerOf(int first, int second) {
        return first >= second ? first : second;
    }

    public static int smallerOf(int first, int second) {
        return first <= second ? first : second;
    }

    /**
     * Counts down by one from firstValue to lastValue inclusive, so (5, 2) gives 5, 4, 3, 2.
     */
    public static IntProgression descendingRange(int firstValue, int lastValue) {
        return IntProgression.Companion.fromClosedRange(firstValue, lastValue, -1);
    }
}

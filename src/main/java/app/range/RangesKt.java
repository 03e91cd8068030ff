/*
 * Public facade that re-exposes the package-private RangeHelpers methods. Each method passes its
 * arguments straight through and returns the helper's result unchanged.
 */
package app.range;

import kotlin.ranges.IntProgression;

public final class RangesKt extends RangeHelpers {
    public static int largerOf(int first, int second) {
        return RangeHelpers.largerOf(first, second);
    }

    public static int smallerOf(int first, int second) {
        return RangeHelpers.smallerOf(first, second);
    }

    public static IntProgression descendingRange(int firstValue, int lastValue) {
        return RangeHelpers.descendingRange(firstValue, lastValue);
    }
}

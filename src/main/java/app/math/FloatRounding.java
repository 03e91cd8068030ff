/*
 * Static wrapper that hands float-to-int rounding to Kotlin's roundToInt.
 */
package app.math;

import kotlin.math.MathKt;

/**
 * Rounds a float to the nearest int; a NaN value is rejected.
 */
class FloatRounding extends EmptyMarker {
    public static int round(float value) {
        return MathKt.roundToInt(value);
    }
}

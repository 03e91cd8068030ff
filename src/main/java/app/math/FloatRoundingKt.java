/*
 * Exposes a static round(float) that returns FloatRounding.round's int result unchanged.
 */
package app.math;

public final class FloatRoundingKt extends FloatRounding {
    public static int round(float value) {
        return FloatRounding.round(value);
    }
}

/*
 * Holds a gradient's color and position arrays and fills in evenly spaced positions when none are
 * given. It builds a clamped LinearGradient from them and compares by array contents, which lets
 * GradientCache tell whether a rebuild is needed.
 */
package no.dravanor.loyaltyapp.components.rewards.drawing;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.Arrays;

class GradientStops {
    private int[] colors;
    private float[] positions;

    public GradientStops(int[] colors, float[] positions) {
        // Null positions become evenly spaced stops i/(n−1); for example, three colors give 0, 0.5
        // and 1.
        if (positions == null) {
            int length = colors.length;
            float[] defaultPositions = new float[length];
            for (int i = 0; i < length; i++) {
                defaultPositions[i] = (float)i / (length - 1);
            }

            positions = defaultPositions;
        }

        this.colors = colors;
        this.positions = positions;
    }

    public LinearGradient createLinearGradient(float startX, float startY, float endX, float endY) {
        return new LinearGradient(startX, startY, endX, endY, colors, positions, Shader.TileMode.CLAMP);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GradientStops)) {
            return false;
        }

        GradientStops other = (GradientStops)obj;

        return Arrays.equals(colors, other.colors) && Arrays.equals(positions, other.positions);
    }
}

/*
 * Mixes two packed ARGB colors channel by channel into one color, used to make the in-between stop
 * of the progress ring's gradient.
 */
package no.dravanor.loyaltyapp.components.rewards.drawing;

import android.graphics.Color;

class ColorInterpolator extends Color {
    /**
     * Each channel is colorA·(1−amount) + colorB·amount, cut to an int; amount 0 gives colorA,
     * amount 1 gives colorB, and red 200 with red 100 at 0.5 gives 150.
     */
    public static int blend(int colorA, float amount, int colorB) {
        float opacityA = Color.alpha(colorA) * (1.0f - amount);
        float redA = Color.red(colorA) * (1.0f - amount);
        float greenA = Color.green(colorA) * (1.0f - amount);
        float blueA = Color.blue(colorA) * (1.0f - amount);

        float opacityB = Color.alpha(colorB) * amount;
        float redB = Color.red(colorB) * amount;
        float greenB = Color.green(colorB) * amount;
        float blueB = Color.blue(colorB) * amount;

        return Color.argb(
                (int)(opacityA + opacityB),
                (int)(redA + redB),
                (int)(greenA + greenB),
                (int)(blueA + blueB)
        );
    }
}

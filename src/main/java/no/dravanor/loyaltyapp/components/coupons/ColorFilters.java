/*
 * Builds one desaturating color filter once, when the class loads. It hands that filter out on
 * request, or null when no grayscale is wanted.
 */
package no.dravanor.loyaltyapp.components.coupons;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * <p>
 * Class holding pre-defined color filters as static properties.
 * </p>
 */
public class ColorFilters {
    private static final ColorFilter grayscaleFilter;
    private static final ColorFilter noFilter = null;

    static {
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of 0 removes all color, and that is what turns the filter grayscale.
        colorMatrix.setSaturation(0);

        grayscaleFilter = new ColorMatrixColorFilter(colorMatrix);
    }

    /**
     * Every grayscale call returns the same shared instance. Callers passing false get null and
     * must accept it.
     */
    public static ColorFilter getColorFilter(boolean grayscale) {
        return grayscale ? grayscaleFilter : noFilter;
    }
}

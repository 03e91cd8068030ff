package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import app.resources.Styleables;

/**
 * <p>A PageIndicator which will change background color
 * to represent the selection level.</p>
 */
public class ColorPageIndicator extends PageIndicator {

    /**
     * An internal array used to represent the default RGB State as
     * a HSV representation.
     */
    private float[] normalHsv = new float[3];

    /**
     * An internal array used to represent the selected RGB State as
     * a HSV representation.
     */
    private float[] selectedHsv = new float[3];

    /**
     * An internal array used to represent the current RGB State as
     * a HSV representation.
     */
    private float[] currentHsv = new float[3];

    public ColorPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a =
                context.obtainStyledAttributes(attrs,
                        Styleables.ColorPageIndicator,
                        defStyleAttr,
                        0);

        // Convert the RGB to HSV.
        Color.colorToHSV(a.getColor(Styleables.ColorPageIndicator_normalColor, Color.BLACK),
                normalHsv);
        Color.colorToHSV(a.getColor(Styleables.ColorPageIndicator_selectedColor, Color.WHITE),
                selectedHsv);

        a.recycle();

        // Needs a background drawable; without one getBackground returns null and this call
        // throws.
        setSelectionLevel(0f);
    }

    @Override
    public void setSelectionLevel(float level) {
        // Move each level into the specified State.
        for (int i = 0; i < currentHsv.length; i++) {
            // Blends each HSV component linearly; hue is blended as a plain number, so it does not
            // take the shorter way around the color wheel.
            currentHsv[i] = normalHsv[i] + ((selectedHsv[i] - normalHsv[i]) * level);
        }

        // SRC_ATOP tints only the background's opaque pixels, keeping its shape.
        getBackground().setColorFilter(Color.HSVToColor(currentHsv), PorterDuff.Mode.SRC_ATOP);
        invalidate();
    }

}

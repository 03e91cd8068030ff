/*
 * Shows a page dot's selection level purely through view alpha, blending a styled normal alpha
 * with a styled selected alpha. The view starts unselected.
 */
package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.resources.Styleables;

/**
 * <p>An {@link AlphaPageIndicator} which will change alpha to represent the current
 * selected levels.</p>
 */
public class AlphaPageIndicator extends PageIndicator {

    private float normalAlpha;
    private float selectedAlpha;

    public AlphaPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a =
                context.obtainStyledAttributes(attrs,
                        Styleables.AlphaPageIndicator,
                        defStyleAttr,
                        0);

        // When the style leaves these attributes out, the unselected alpha defaults to 0.5 and the
        // fully selected alpha to 1.
        normalAlpha = a.getFloat(Styleables.AlphaPageIndicator_normalAlpha, 0.5f);
        selectedAlpha = a.getFloat(Styleables.AlphaPageIndicator_selectedAlpha, 1f);

        a.recycle();

        setSelectionLevel(0f);
    }

    /**
     * Level 0 gives normalAlpha and level 1 gives selectedAlpha. With the defaults, level 0.4
     * yields 0.5 + 0.4 × 0.5 = 0.7. Levels outside 0 to 1 are not clamped.
     */
    @Override
    public void setSelectionLevel(float level) {
        // Set the alpha of the current indicator.
        setAlpha(normalAlpha + level * (selectedAlpha - normalAlpha));
    }
}

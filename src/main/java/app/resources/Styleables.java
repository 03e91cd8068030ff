/*
 * Re-exports R.styleable entries: each int[] is an attribute set to pass to
 * obtainStyledAttributes, and each int is the position of one attribute in the TypedArray that
 * call returns.
 */
package app.resources;

import no.dravanor.loyaltyapp.southbay.R;

/**
 * Attribute sets of the page indicator views and the indexes of their attributes.
 */
public final class Styleables {
    public static final int[] AlphaPageIndicator = R.styleable.AlphaPageIndicator;
    /**
     * Used, for example, as obtainStyledAttributes(attrs, AlphaPageIndicator) followed by a get at
     * AlphaPageIndicator_normalAlpha; an index is valid only against its own array.
     */
    public static final int AlphaPageIndicator_normalAlpha = R.styleable.AlphaPageIndicator_normalAlpha;
    public static final int AlphaPageIndicator_selectedAlpha = R.styleable.AlphaPageIndicator_selectedAlpha;
    public static final int[] ColorPageIndicator = R.styleable.ColorPageIndicator;
    public static final int ColorPageIndicator_normalColor = R.styleable.ColorPageIndicator_normalColor;
    public static final int ColorPageIndicator_selectedColor = R.styleable.ColorPageIndicator_selectedColor;
    public static final int[] PageIndicatorGroup = R.styleable.PageIndicatorGroup;
    public static final int PageIndicatorGroup_indicatorType = R.styleable.PageIndicatorGroup_indicatorType;
    public static final int PageIndicatorGroup_smoothTransitions = R.styleable.PageIndicatorGroup_smoothTransitions;
    public static final int PageIndicatorGroup_initialCount = R.styleable.PageIndicatorGroup_initialCount;
}

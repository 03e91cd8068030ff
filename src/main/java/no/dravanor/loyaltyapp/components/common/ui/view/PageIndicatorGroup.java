package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.resources.StyleResources;
import app.resources.Styleables;

/**
 * <p>An Indicator group is a collection of {@link PageIndicator} which will
 * adhere to the {@link ViewPager.OnPageChangeListener} signals, showing
 * which page is currently selected with a simple dotted pattern.</p>
 */
public class PageIndicatorGroup extends LinearLayout implements ViewPager.OnPageChangeListener {

    private IndicatorBuilder indicatorBuilder;
    private boolean smoothTransitions;

    public PageIndicatorGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context
                .obtainStyledAttributes(attrs, Styleables.PageIndicatorGroup, defStyleAttr, defStyleRes);
        // Type 2 picks color indicators; 1, the default, and any unknown value fall through to
        // alpha indicators.
        final int indicatorType = a.getInt(Styleables.PageIndicatorGroup_indicatorType, 1);
        switch (indicatorType) {
            case 2:
                indicatorBuilder = new ColorIndicatorBuilder(context);
                break;
            default:
            case 1:
                indicatorBuilder = new AlphaIndicatorBuilder(context);
        }
        smoothTransitions = a.getBoolean(Styleables.PageIndicatorGroup_smoothTransitions, false);

        final int initialCount = a.getInteger(Styleables.PageIndicatorGroup_initialCount, 0);
        // The builder must be chosen before this call, because setCount builds children with it.
        setCount(initialCount);

        a.recycle();
    }

    @Override
    public void onPageScrolled(int position,
            float positionOffset,
            int positionOffsetPixels) {
        // Without smooth transitions, only onPageSelected changes the indicators, in discrete
        // steps.
        if (smoothTransitions) {
            ((PageIndicator) getChildAt(position)).setSelectionLevel(1f - positionOffset);
            // Only fades in the next indicator when one exists; on the last page there is no child
            // at position + 1.
            if (getChildCount() >= position + 2) {
                ((PageIndicator) getChildAt(position + 1)).setSelectionLevel(positionOffset);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Noop
    }

    /**
     * <p>Set the count of items. This will be the number of items which this
     * group have.</p>
     *
     * @param count count of items in this group.
     */
    public void setCount(int count) {
        // Adds at the end and removes from the end, so existing indicators keep their state; a
        // count of zero or less empties the group.
        while (getChildCount() < count) {
            addView(indicatorBuilder.build());
        }
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
    }

    /**
     * <p>Set the current Item. This will set the elements
     * which are {@link PageIndicator} to adapt and only be selected according
     * to the provided position.</p>
     *
     * @param position position of item to select.
     */
    public void setCurrentItem(int position) {
        // Positions outside the child range leave every indicator at level 0.
        for (int i = 0; i < getChildCount(); i++) {
            ((PageIndicator) getChildAt(i)).setSelectionLevel(position == i ? 1f : 0f);
        }
    }

    public static class AlphaIndicatorBuilder extends IndicatorBuilder {

        public AlphaIndicatorBuilder(Context context) {
            super(context);
        }

        @Override
        protected int getStyleAttr() {
            return StyleResources.PageIndicator_Alpha;
        }

        @Override
        protected PageIndicator createIndicator() {
            return new AlphaPageIndicator(new ContextThemeWrapper(getContext(), getStyleAttr()),
                    null,
                    0);
        }

    }

    public static class ColorIndicatorBuilder extends IndicatorBuilder {

        public ColorIndicatorBuilder(Context context) {
            super(context);
        }

        @Override
        protected int getStyleAttr() {
            return StyleResources.PageIndicator_Color;
        }

        @Override
        protected PageIndicator createIndicator() {
            return new ColorPageIndicator(new ContextThemeWrapper(getContext(), getStyleAttr()),
                    null,
                    0);
        }

    }

    /**
     * <p>An IndicatorBuilder is responsible of creating pre-defined {@link PageIndicator}
     * instances, with standard styling to avoid having to have this be defined in
     * the actual layout file.</p>
     * <p>This gives the possibility to create your own IndicatorBuilders through only
     * needing to provide a Style element to define your default PageIndicator.</p>
     */
    public static abstract class IndicatorBuilder {

        /**
         * Indexes 0 to 3 in this array are the indexes read in readLayoutAttrs; reordering it
         * changes which value is read.
         */
        private static final int[] layoutAttrs = {
                android.R.attr.layout_width,
                android.R.attr.layout_height,
                android.R.attr.layout_marginLeft,
                android.R.attr.layout_marginRight,
        };

        private int width = 0;
        private int height = 0;

        private int marginLeft = 0;
        private int marginRight = 0;

        private final Context context;

        /**
         * <p>Create an {@link IndicatorBuilder}
         * in which we need a {@link Context} to create the actual {@link PageIndicator} from.</p>
         */
        public IndicatorBuilder(Context context) {
            this.context = context;
        }

        /**
         * <p>Read the layout attributes from the Provided Style.
         * And store the result.</p>
         */
        private void readLayoutAttrs() {
            TypedArray a = context.obtainStyledAttributes(getStyleAttr(), layoutAttrs);
            // Defaults are 4dp by 4dp with 2dp side margins when the style does not set them.
            width = a.getLayoutDimension(0, dpToPx(4));
            height = a.getLayoutDimension(1, dpToPx(4));

            marginLeft = a.getLayoutDimension(2, dpToPx(2));
            marginRight = a.getLayoutDimension(3, dpToPx(2));

            a.recycle();
        }

        private void ensureAttrsRead() {
            // All-zero values mean not read yet, so a style that sets all four to zero is read
            // again on every build.
            if (width == 0 && height == 0 && marginLeft == 0 && marginRight == 0) {
                // No properties set yet, read them now.
                readLayoutAttrs();
            }
        }

        /**
         * @return Retrieve a viable style resource integer which
         * defines the attributes of the current layout elements,
         * as well as the ones provided from the {@link PageIndicator}.
         */
        protected abstract int getStyleAttr();

        /**
         * @return An instance of the created PageIndicator.
         */
        protected abstract PageIndicator createIndicator();

        /**
         * <p>Build an instance of the specifically styled
         * {@link PageIndicator}, in which will have the same
         * properties as if it would have been inflated with the
         * {@link #getStyleAttr()} as the style attribute.</p>
         *
         * @return An instance of the PageIndicator.
         */
        public PageIndicator build() {
            // Ensure the attributes are read.
            ensureAttrsRead();

            PageIndicator indicator = createIndicator();

            // Create proper layout params.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.setMargins(marginLeft, 0, marginRight, 0);

            indicator.setLayoutParams(layoutParams);

            return indicator;
        }

        /**
         * @return The used {@link Context} in which this {@link IndicatorBuilder}
         * is currently using.
         */
        protected final Context getContext() {
            return context;
        }

        /**
         * <p>Convert DP into Pixels using the current display metrics
         * from the configured {@link Context}.</p>
         *
         * @param value DP value to convert.
         * @return Pixel representation of the DP density.
         */
        protected final int dpToPx(int value) {
            // Rounds to the nearest pixel; for example, 4dp at density 2.75 gives 11px.
            return Math.round(value * getContext().getResources().getDisplayMetrics().density);
        }

    }

}

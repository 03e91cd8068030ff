package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * <p>An ImageView which is able to use a ratio of its width as its height.</p>
 */
public class DynamicHeightImageView extends ImageView {

    private double heightRatio;

    public DynamicHeightImageView(Context context, AttributeSet attribute) {
        super(context, attribute);
    }

    public double getHeightRatio() {
        return heightRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of zero or below, including the unset default, falls back to normal measuring.
        if (heightRatio > 0.0) {
            // Only set the height if we've defined a ratio to size our height with.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height follows width only, ignoring the height spec; for example, width 400 and
            // ratio 0.75 give height 300, truncated toward zero.
            int height = (int) (width * getHeightRatio());

            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * <p>Define the height ratio relative to the view width.</p>
     *
     * @param ratio ratio relative to the set width to match height.
     */
    public void setHeightRatio(double ratio) {
        // Skips requestLayout when the ratio is unchanged, so repeated calls with the same value
        // cost no extra layout pass.
        if (ratio != heightRatio) {
            heightRatio = ratio;
            requestLayout();
        }
    }

}

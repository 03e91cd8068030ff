package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.resources.ThemedTextHelper;

/**
 * BrandedProgressBar is a ProgressBar which applies the app theme to itself.
 */
public class BrandedProgressBar extends ProgressBar {

    public BrandedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super so the theme applies on top of whatever the XML attributes already set.
        applyStyle();
    }

    /**
     * <p>Apply our dynamic style to the ProgressBar.</p>
     */
    private void applyStyle() {
        ThemedTextHelper.applyProgressColor(this, this.getContext());
    }

}

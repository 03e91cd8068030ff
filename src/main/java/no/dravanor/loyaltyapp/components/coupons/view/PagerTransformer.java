/*
 * ViewPager page transformer that fades pages by their offset from the centre.
 */
package no.dravanor.loyaltyapp.components.coupons.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades pages as they slide out of the coupon categories pager.
 */
public class PagerTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Position 0 gives alpha 1 and ±0.5 gives 0.5; anything at or beyond ±1 is clamped to 0.
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}

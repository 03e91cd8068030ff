/*
 * Sets each page's opacity from its distance to the centre: 1 at position 0, 0.5 at ±0.5, and 0
 * from ±1 outward.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades category pages in and out as they are swiped.
 */
public class CategoryPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}

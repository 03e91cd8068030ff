/*
 * One welcome page as a pair of Android resource ids: a drawable for the image and a string for
 * the description.
 */
package no.dravanor.loyaltyapp.components.welcome;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class WelcomePage {
    @DrawableRes
    public final int imageResId;
    @StringRes
    public final int descriptionResId;

    public WelcomePage(@DrawableRes int imageResId, @StringRes int descriptionResId) {
        this.imageResId = imageResId;
        this.descriptionResId = descriptionResId;
    }
}

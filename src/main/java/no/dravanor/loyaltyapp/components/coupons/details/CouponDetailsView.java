package no.dravanor.loyaltyapp.components.coupons.details;

import android.net.Uri;

import app.ui.base.MvpView;

/**
 * Screen actions the activation presenter drives; callers check hasView before using it.
 */
interface CouponDetailsView extends MvpView {

    /**
     * Shows the coupon as available for activation.
     */
    void showActivatedState();

    /**
     * Hides the label overlay.
     */
    void hideActivationState();

    /**
     * Hides the activate button.
     */
    void hideActivateButton();

    /**
     * Shows the activate button.
     */
    void showActivateButton();

    /**
     * Shows a dialog confirming the activation.
     */
    void showActivationPrompt();

    /**
     * Shows the centered activation icon.
     *
     * @param mode The animation style to use for the transition.
     */
    void showActivationStatus(final AnimationStyle mode);

    /**
     * Changes image ratio of the image view.
     *
     * @param ratio The ratio to apply.
     */
    void setImageRatio(double ratio);

    /**
     * Shows the coupon as ready for activation.
     */
    void showReadyState();

    /**
     * Hides the coupon content.
     */
    void hideContent();

    /**
     * Sets the header label overlay to hidden, active or inactive.
     *
     * @param mode The animation mode.
     */
    void setActivationState(AnimationStyle mode);

    /**
     * Sets the 'not activatable' state.
     */
    void showNotActivatable();

    /**
     * Shows the activation button and its label.
     *
     * @param mode The animation mode.
     */
    void showActivationButton(AnimationStyle mode);

    /**
     * Displays the image (activated or not).
     *
     * @param thumbnail The thumbnail url.
     * @param image The full image url.
     * @param isGray The image will be in grayscale.
     */
    void showImages(String thumbnail, String image, final boolean isGray);

    /**
     * Sets the title text.
     *
     * @param title The title text.
     */
    void setTitle(String title);

    /**
     * Sets the description text.
     *
     * @param description The description text.
     */
    void setDescription(String description);

    /**
     * Sets the subtitle text.
     *
     * @param text The text.
     */
    void setSubtitle(String text);

    /**
     * Displays the expiry count down in the given activation mode.
     *
     * @param mode The mode of activation.
     * @param endDate The end date and time.
     */
    void showTimer(AnimationStyle mode, ExpiryCountdown endDate);

    /**
     * Hides the timer.
     */
    void hideTimer();

    /**
     * Sets the details view to the given mode.
     *
     * @param mode The mode to set details mode to.
     */
    void setDetailsMode(AnimationStyle mode);

    /**
     * Enables or disables the usage button.
     */
    void setUsageEnabled(boolean enabled);

    /**
     * Show that the user does not have permission for coupon usage.
     */
    void showUsageDenied();

    /**
     * Enables or disables the web view button.
     */
    void setWebViewEnabled(boolean enabled);

    /**
     * Shows the detailed info for the coupon.
     *
     * @param details Details about the coupon.
     */
    void showDetailsInfo(CouponActivationDetails details);

    /**
     * Initiates a web browser.
     *
     * @param uri The web page to open.
     */
    void openBrowser(Uri uri);

    /**
     * Initiates a built-in web view.
     *
     * @param uri The web page to open.
     */
    void openWebView(Uri uri);

    /**
     * Show error dialog.
     *
     * @param throwable The throwable referenced.
     */
    void showError(Throwable throwable);
}

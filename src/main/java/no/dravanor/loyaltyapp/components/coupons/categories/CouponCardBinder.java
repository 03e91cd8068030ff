/*
 * Fills a recycled coupon card view with one coupon's data: a thumbnail with aspect ratio and
 * color filter, subtitle, title and optional description as link-aware text, a used ribbon, and a
 * reset content layout. Every bind sets the visibility, image and color state again, so a view
 * reused for another coupon keeps none of these from the previous one.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.view.DynamicHeightImageView;
import no.dravanor.loyaltyapp.components.coupons.ColorFilters;
import no.dravanor.loyaltyapp.components.coupons.DrawableResources;
import no.dravanor.loyaltyapp.components.coupons.IdResources;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;
import no.dravanor.loyaltyapp.components.coupons.links.AutoLinkClickListener;

public class CouponCardBinder {

    /**
     * When false, the description view is hidden even if the coupon has a description.
     */
    private final boolean showDescription;

    public CouponCardBinder(boolean showDescription) {
        this.showDescription = showDescription;
    }

    /**
     * Runs last in bind, so the content view ends with wrap-content height and full opacity
     * whatever state a recycled view carried.
     */
    private void resetContentLayout(View view) {
        final View contentView = view.findViewById(IdResources.content);
        // Restore the full height and opacity of the content
        contentView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentView.setAlpha(1.0f);
    }

    private void bindImage(View view, Context context, CouponRRO coupon) {
        DynamicHeightImageView imageView = (DynamicHeightImageView) view.findViewById(IdResources.image);
        Rect imageSize = getImageSize(coupon);
        // The ratio is height over width in double math: width 200 and height 300 give 1.5, so the
        // view reserves its height before the image loads. A zero width gives Infinity, or NaN if
        // the height is zero too.
        imageView.setHeightRatio((double) imageSize.height() / imageSize.width());
        // The placeholder background shows until Picasso finishes loading the thumbnail.
        imageView.setBackgroundResource(DrawableResources.image_placeholder);
        imageView.setImageDrawable(null); // Clear the previous image

        // Color filter depends on whether the activation limit is reached
        imageView.setColorFilter(ColorFilters.getColorFilter(coupon.hasReachedActivationLimit()));
        // Load the thumbnail
        Picasso.get()
                .load(getImageUrl(coupon))
                .into(imageView);
    }

    private boolean bindAutoLinkText(AutoLinkTextView textView, String text, boolean showDescription) {
        // Hidden when the flag is off or the text is null or empty; text made only of whitespace
        // is still shown. The return value tells bindTexts whether the view counts as visible.
        if (!showDescription || text == null || text.length() <= 0) {
            textView.setVisibility(View.GONE);
            return false;
        }

        textView.setAutoLinkText(text);
        textView.setVisibility(View.VISIBLE);
        return true;
    }

    private void bindTexts(View view, CouponRRO coupon) {
        List<TextView> visibleTexts = new ArrayList<TextView>();
        // One listener instance serves all three text views of this card.
        final AutoLinkClickListener clickListener = new AutoLinkClickListener(view.getContext());

        // Subtitle
        String subtitleText = coupon.getSubtitle();
        AutoLinkTextView subtitleTextView = (AutoLinkTextView) view.findViewById(IdResources.subtitle);
        subtitleTextView.addAutoLinkMode(AutoLinkMode.MODE_URL);
        subtitleTextView.setAutoLinkOnClickListener(clickListener);
        // Subtitle and title pass true, so they show whenever they are non-empty; only the
        // description follows the binder's flag.
        if (bindAutoLinkText(subtitleTextView, subtitleText, true)) {
            visibleTexts.add(subtitleTextView);
        }

        // Title
        String titleText = coupon.getTitle();
        AutoLinkTextView titleTextView = (AutoLinkTextView) view.findViewById(IdResources.title);
        titleTextView.addAutoLinkMode(AutoLinkMode.MODE_URL);
        titleTextView.setAutoLinkOnClickListener(clickListener);
        if (bindAutoLinkText(titleTextView, titleText, true)) {
            visibleTexts.add(titleTextView);
        }

        // Description
        final String descriptionText = coupon.getDescription();
        AutoLinkTextView descriptionTextView = (AutoLinkTextView) view.findViewById(IdResources.description);
        descriptionTextView.addAutoLinkMode(AutoLinkMode.MODE_URL);
        descriptionTextView.setAutoLinkOnClickListener(clickListener);
        if (bindAutoLinkText(descriptionTextView, descriptionText, showDescription)) {
            visibleTexts.add(descriptionTextView);
        }

        // Hide the text container if no texts are shown
        final View textContainer = view.findViewById(IdResources.text_container);
        // text_container may be absent from the layout; then only the text views' own visibility
        // changes.
        if (textContainer != null) {
            boolean shouldHide = visibleTexts.isEmpty();
            textContainer.setVisibility(shouldHide ? View.GONE : View.VISIBLE);
        }
    }

    private void bindUsedRibbon(View view, CouponRRO coupon) {
        ImageView ribbonImageView = (ImageView) view.findViewById(IdResources.used_ribbon);
        // Used means the coupon cannot be activated and is not activated now. For example,
        // canBeActivated false and isActivated true shows no ribbon.
        boolean hasBeenUsed = !coupon.canBeActivated() && !coupon.isActivated();
        if (hasBeenUsed) {
            ribbonImageView.setImageResource(getUsedRibbonResource());
            ribbonImageView.setVisibility(View.VISIBLE);
        } else {
            ribbonImageView.setVisibility(View.GONE);
        }
    }

    private Rect getImageSize(CouponRRO coupon) {
        return coupon.getThumbnailImageSize();
    }

    private String getImageUrl(CouponRRO coupon) {
        return coupon.getThumbnailUrl();
    }

    private int getUsedRibbonResource() {
        return DrawableResources.ic_coupon_grid_used_ribbon;
    }

    /**
     * The view must have the image, subtitle, title, description, used_ribbon and content ids;
     * only text_container may be missing, and any other missing view throws NullPointerException.
     */
    public void bind(View view, Context context, CouponRRO coupon) {
        bindImage(view, context, coupon);
        bindTexts(view, coupon);
        bindUsedRibbon(view, coupon);
        resetContentLayout(view);
    }
}

/*
 * Picasso-backed loader that fills an ImageView in two steps, a cache-only request for the first
 * URL and a network fetch for the second, holding the view only weakly while the fetch is pending.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

class PicassoImageLoader {
    private final Picasso picasso;

    private PicassoImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    /**
     * The view is held weakly so a pending fetch does not keep it reachable; if it has been
     * collected by the time the fetch succeeds nothing is loaded, and a failed fetch leaves the
     * first image in place.
     */
    private void loadWithFallback(final WeakReference<ImageView> imageView, final String url) {
        picasso.load(url).fetch(new Callback() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onSuccess() {
                final ImageView view = imageView.get();
                if (view == null) {
                    return;
                } picasso.load(url).into(view);
            }
        });
    }

    public static PicassoImageLoader create(Picasso picasso) {
        return new PicassoImageLoader(picasso);
    }

    // Shows the first image from cache only, then swaps in the second one once it has been fetched.
    public void load(ImageView imageView, String url, String fallbackUrl) {
        picasso.load(url)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .noFade()
                .into(imageView);
        loadWithFallback(new WeakReference<>(imageView), fallbackUrl);
    }
}

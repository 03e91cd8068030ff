/*
 * Handles clicks on links found in coupon texts by opening them with an ACTION_VIEW intent.
 */
package no.dravanor.loyaltyapp.components.coupons.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;

/**
 * Opens a link clicked in a coupon's texts in the browser; links without a scheme get http://.
 */
public class AutoLinkClickListener implements AutoLinkOnClickListener {
    private final Context context;

    public AutoLinkClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
        String url = matchedText.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

/*
 * A shop option that opens the shop's URL in a viewer app. Unlike the call and email options, its
 * description is a fixed string that does not include the value.
 */
package no.dravanor.loyaltyapp.components.shops.options;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import no.dravanor.loyaltyapp.components.shops.DrawableResources;
import no.dravanor.loyaltyapp.components.shops.StringRes;

public class WebOption extends ShopOption {
    public WebOption(Context context, String value) {
        super(context, value);
    }

    @Override
    protected int getIconRes() {
        return DrawableResources.ic_shops_option_web;
    }

    @Override
    protected String getDescription() {
        return context.getString(StringRes.shop_options_web_description);
    }

    @Override
    protected void perform() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse does no validation; a value with no scheme can give an intent that no viewer
        // matches, which ends in the catch below.
        intent.setData(Uri.parse(value));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No viewer can handle this URL; leave the tap without effect.
        }
    }
}

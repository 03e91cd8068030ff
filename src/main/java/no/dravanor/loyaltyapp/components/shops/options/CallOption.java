/*
 * A shop option for calling the shop. It shows a call icon and a description with the number
 * filled in, and when tapped it opens the dialer with that number.
 */
package no.dravanor.loyaltyapp.components.shops.options;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import no.dravanor.loyaltyapp.components.shops.DrawableResources;
import no.dravanor.loyaltyapp.components.shops.StringRes;

public class CallOption extends ShopOption {
    public CallOption(Context context, String value) {
        super(context, value);
    }

    @Override
    protected int getIconRes() {
        return DrawableResources.ic_shops_option_call;
    }

    @Override
    protected String getDescription() {
        // The resource string serves as a format pattern, and value is its single argument.
        return String.format(context.getString(StringRes.shop_options_call_description), value);
    }

    @Override
    protected void perform() {
        // ACTION_DIAL only prefills the dialer and does not place the call; fromParts builds a
        // tel: URI with the number as its scheme-specific part.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.fromParts("tel", value, null));
        context.startActivity(intent);
    }
}

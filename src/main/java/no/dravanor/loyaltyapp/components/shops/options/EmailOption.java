/*
 * A shop option for emailing the shop. It shows an email icon and a formatted description, and
 * when tapped it sends a send intent addressed to the stored address through a chooser.
 */
package no.dravanor.loyaltyapp.components.shops.options;

import android.content.Context;
import android.content.Intent;

import no.dravanor.loyaltyapp.components.shops.DrawableResources;
import no.dravanor.loyaltyapp.components.shops.StringRes;

public class EmailOption extends ShopOption {
    public EmailOption(Context context, String value) {
        super(context, value);
    }

    @Override
    protected int getIconRes() {
        return DrawableResources.ic_shops_option_email;
    }

    @Override
    protected String getDescription() {
        return String.format(context.getString(StringRes.shop_options_email_description), value);
    }

    @Override
    protected void perform() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the matching apps to those that handle email messages.
        intent.setType("message/rfc822");
        // EXTRA_EMAIL takes an array of recipients, so the single address is wrapped in one.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ value});
        // createChooser makes the system show an app picker titled with the resource string
        // instead of launching one app directly.
        context.startActivity(Intent.createChooser(intent, context.getString(StringRes.shop_options_email_title)));
    }
}

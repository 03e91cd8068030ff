/*
 * Base for the actions offered for a shop. Each subclass keeps a context and a string value, and
 * supplies an icon, a description and the action to run on tap.
 */
package no.dravanor.loyaltyapp.components.shops.options;

import android.content.Context;

public abstract class ShopOption {

    protected final Context context;
    protected final String value;

    public ShopOption(Context context, String value) {
        this.context = context;
        this.value = value;
    }

    protected abstract int getIconRes();

    protected abstract String getDescription();

    protected abstract void perform();
}

package no.dravanor.loyaltyapp.components.shops;

import android.content.Context;

import java.util.Locale;
import java.util.regex.Pattern;

import no.dravanor.loyaltyapp.components.shops.data.Shop;

/**
 * Formats shop labels for the list, such as the section key of a shop and its display name.
 */
public abstract class ShopLabelFormatter {
    public ShopLabelFormatter(Context context, Locale locale) {
    }

    protected final String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    protected final String normalize(String s) {
        return Pattern.compile("").matcher(s).replaceAll("");
    }

    abstract public String getSectionKey(Shop shop);

    public String getShopName(Shop shop) {
        return emptyIfNull(shop.getName());
    }
}

/*
 * Immutable value that pairs the server's name for a spending with a drawable id and a string id.
 * Nothing is checked, so any string and any int are accepted, and lookups by name work only when
 * apiName matches the server's text.
 */
package no.dravanor.loyaltyapp.components.rewards;

/**
 * A way points are spent, as the API names it, with the icon and text shown for it.
 */
public final class RewardsSpendingType {

    private final String apiName;
    private final int iconRes;
    private final int textRes;

    public RewardsSpendingType(String apiName, int iconRes, int textRes) {
        this.apiName = apiName;
        this.iconRes = iconRes;
        this.textRes = textRes;
    }

    public String getApiName() {
        return apiName;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTextRes() {
        return textRes;
    }
}

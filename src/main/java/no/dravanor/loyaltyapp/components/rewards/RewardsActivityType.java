package no.dravanor.loyaltyapp.components.rewards;

/**
 * Describes how a single activity type is shown: its API name, color, icon and text.
 */
public final class RewardsActivityType {

    private final String apiName;
    private final int colorRes;
    private final int iconRes;
    private final int textRes;

    /**
     * badgeRes is accepted but not stored, so no getter returns it; every entry in
     * RewardsActivityConfig passes 0 for it.
     */
    public RewardsActivityType(String apiName, int colorRes, int iconRes, int textRes, int badgeRes) {
        this.apiName = apiName;
        this.colorRes = colorRes;
        this.iconRes = iconRes;
        this.textRes = textRes;
    }

    public String getApiName() {
        return apiName;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTextRes() {
        return textRes;
    }
}

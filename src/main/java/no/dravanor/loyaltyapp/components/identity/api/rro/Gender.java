/*
 * Pairs each gender with the exact string the API uses and an Android string resource for its
 * localized label. fromApiName and fromDisplayName map back from either form, returning null for
 * anything that matches neither constant.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import android.content.Context;
import android.content.res.Resources;

import no.dravanor.loyaltyapp.components.identity.StringRes;

public enum Gender {
    MAN("Man", StringRes.gender_male),
    WOMAN("Woman", StringRes.gender_female);

    private final String apiName;
    private final int displayNameId;

    Gender(final String apiName, final int displayNameId) {
        this.apiName = apiName;
        this.displayNameId = displayNameId;
    }

    public static Gender fromApiName(final String apiName) {
        // A case-sensitive exact match, so "man" or null returns null, since equals(null) is
        // false.
        if (MAN.getApiName().equals(apiName)) {
            return MAN;
        }
        if (WOMAN.getApiName().equals(apiName)) {
            return WOMAN;
        }
        return null;
    }

    /**
     * Labels are resolved through the current Resources, so a label shown in one language will not
     * match after the app language changes.
     */
    public static Gender fromDisplayName(final String displayName, final Resources resources) {
        if (displayName == null) {
            return null;
        }
        // Resources must not be null here; only displayName is null-checked.
        if (resources.getString(MAN.displayNameId).equals(displayName)) {
            return MAN;
        }
        if (resources.getString(WOMAN.displayNameId).equals(displayName)) {
            return WOMAN;
        }
        return null;
    }

    public String getApiName() {
        return apiName;
    }

    /**
     * Looks the label up through the given Context, so its text follows that context's
     * configuration.
     */
    public String getDisplayName(final Context context) {
        return context.getString(displayNameId);
    }
}

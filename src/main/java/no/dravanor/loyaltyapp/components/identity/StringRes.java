package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.R;

/**
 * Holds the ids of the identity strings.
 */
public final class StringRes {
    public static final int gender_female = R.string.gender_female;
    public static final int gender_male = R.string.gender_male;
}

/*
 * Response wrapper whose single field holds the terms under "community_terms_translation"; the
 * field stays null if that key is absent.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunityTermsTranslationsRRO {
    @Expose
    @SerializedName("community_terms_translation")
    public TermsRRO terms;
}

/*
 * Terms and conditions for one community and language as read by Gson; the "terms" key is stored
 * in termsHtml, and the int ids stay 0 when missing.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermsRRO {
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("language")
    public String language;
    @Expose
    @SerializedName("terms")
    public String termsHtml;
    @Expose
    @SerializedName("community_id")
    public int communityId;
}

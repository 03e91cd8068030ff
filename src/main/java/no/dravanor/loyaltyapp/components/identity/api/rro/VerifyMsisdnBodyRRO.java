/*
 * Gson serializes the request body as a JSON object with the single key access_code.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the msisdn verification call: the code the member received.
 */
public class VerifyMsisdnBodyRRO {
    @Expose
    @SerializedName("access_code")
    final String accessCode;

    /**
     * The code is stored as given; null is not rejected here.
     */
    public VerifyMsisdnBodyRRO(String accessCode) {
        this.accessCode = accessCode;
    }
}

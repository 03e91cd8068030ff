/*
 * Body for requesting a verification SMS; its only field always sends for_mobile_app as true.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendVerificationTokenBodyRRO {
    @Expose
    @SerializedName("for_mobile_app")
    final boolean forMobileApp = true;
}

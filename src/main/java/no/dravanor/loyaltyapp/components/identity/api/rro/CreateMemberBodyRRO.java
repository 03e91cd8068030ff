/*
 * Request body for creating a member, made by one of two factories. ByEmail adds a lower-cased
 * "email" property to the given profile and fills password. ByMsisdn adds an "msisdn" property and
 * fills registration_password. The password field the chosen factory does not set stays null. Both
 * write into the caller's ProfilePersonalDetails and reuse its live properties map, so later edits
 * to that profile also change this body.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

public class CreateMemberBodyRRO {
    @Expose
    @SerializedName("properties")
    public HashMap<String, Object> properties;
    @Expose
    @SerializedName("consents")
    public HashMap<String, Object> consents;
    @Expose
    @SerializedName("password")
    public String password;
    @Expose
    @SerializedName("registration_password")
    public String registrationPassword;
    @Expose
    @SerializedName("send_unsubscribe_message")
    public boolean sendUnsubscribeMessage;

    public static CreateMemberBodyRRO ByEmail(
            final String email,
            final String password,
            final ProfilePersonalDetails profilePersonalDetails,
            final Boolean sendUnsubscribeMessage,
            final HashMap<String, Object> consents) {

        final CreateMemberBodyRRO rro = new CreateMemberBodyRRO();

        // Mutates the caller's profile before its map is taken, so the email ends up inside
        // properties; an existing "email" key is overwritten. A null email throws here.
        profilePersonalDetails.addProperty("email", email.toLowerCase(java.util.Locale.ROOT));
        rro.consents = consents;
        rro.properties = profilePersonalDetails.getProperties();
        rro.password = password;
        rro.sendUnsubscribeMessage = sendUnsubscribeMessage;

        return rro;
    }

    public static CreateMemberBodyRRO ByMsisdn(
            final MsisdnInput msisdn,
            final String registrationPassword,
            final ProfilePersonalDetails profilePersonalDetails,
            final Boolean sendUnsubscribeMessage,
            final HashMap<String, Object> consents) {

        final CreateMemberBodyRRO rro = new CreateMemberBodyRRO();

        // Like ByEmail, but the identifier is stored unchanged, without lower-casing.
        profilePersonalDetails.addProperty("msisdn", msisdn.getMsisdn());
        rro.properties = profilePersonalDetails.getProperties();
        rro.consents = consents;
        rro.registrationPassword = registrationPassword;
        rro.sendUnsubscribeMessage = sendUnsubscribeMessage;

        return rro;
    }
}

/*
 * Request body for a password grant: an identifier, a password and the identifier type, with
 * grant_type fixed to "password". IdentityRepository passes IDENTIFIER_MSISDN for phone logins and
 * IDENTIFIER_EMAIL for email logins.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticationBodyRRO {
    public static String IDENTIFIER_EMAIL = "email";
    public static String IDENTIFIER_ID = "id";
    public static String IDENTIFIER_MSISDN = "msisdn";

    @Expose
    @SerializedName("grant_type")
    final String grantType = "password";
    @Expose
    @SerializedName("identifier")
    final String identifier;
    @Expose
    @SerializedName("password")
    final String password;
    @Expose
    @SerializedName("identifier_type")
    final String identifierType;

    public AuthenticationBodyRRO(final String identifier, final String password, final String identifierType) {
        this.identifier = identifier;
        this.password = password;
        this.identifierType = identifierType;
    }
}

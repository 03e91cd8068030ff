/*
 * Token response from authentication, read by Gson. Any field missing from the JSON keeps its Java
 * default: null for strings and 0 for the ints.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticationRRO {
    @Expose
    @SerializedName("access_token")
    public String accessToken;
    @Expose
    @SerializedName("token_type")
    public String tokenType;
    @Expose
    @SerializedName("expires_in")
    public int expiresIn;
    @Expose
    @SerializedName("refresh_token")
    public String refreshToken;
    @Expose
    @SerializedName("created_at")
    public int createdAt;
    @Expose
    @SerializedName("resource_owner_id")
    public int resourceOwnerId;
}

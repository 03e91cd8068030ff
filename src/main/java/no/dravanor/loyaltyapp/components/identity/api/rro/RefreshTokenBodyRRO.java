/*
 * Request body for a refresh-token grant, carrying the refresh token with grant_type fixed to
 * "refresh_token".
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefreshTokenBodyRRO {
    @Expose
    @SerializedName("grant_type")
    final String grantType = "refresh_token";
    @Expose
    @SerializedName("refresh_token")
    final String refreshToken;

    public RefreshTokenBodyRRO(final String refreshToken) {
        this.refreshToken = refreshToken;
    }
}

/*
 * JSON body for the token update, written by the module's Gson, which keeps only @Expose fields;
 * the one-argument constructor sets the platform to android unconditionally.
 */
package no.dravanor.loyaltyapp.components.pusher.api.model;

import com.google.gson.annotations.SerializedName;

public class TokenUpdateRequest {

    @com.google.gson.annotations.Expose
    @SerializedName("app_token")
    private String appToken;

    @com.google.gson.annotations.Expose
    @SerializedName("app_platform")
    private String appPlatform;

    public TokenUpdateRequest() {
    }

    public TokenUpdateRequest(String appToken) {
        this.appToken = appToken;
        this.appPlatform = "android";
    }

}

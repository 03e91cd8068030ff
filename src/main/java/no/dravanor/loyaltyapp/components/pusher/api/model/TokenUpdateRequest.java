package no.dravanor.loyaltyapp.components.pusher.api.model;

import c.c.c.x.c_2;

/**
 * JSON body for the token update, serialized with the fields "app_token" and "app_platform".
 */
public class TokenUpdateRequest {

    @c.c.c.x.a_2
    @c_2("app_token")
    private String appToken;

    @c.c.c.x.a_2
    @c_2("app_platform")
    private String appPlatform;

    /**
     * No-argument constructor, leaving both fields null.
     */
    public TokenUpdateRequest() {
    }

    public TokenUpdateRequest(String appToken) {
        this.appToken = appToken;
        // Platform is fixed to "android", matching the X-Product-Name header.
        this.appPlatform = "android";
    }

}

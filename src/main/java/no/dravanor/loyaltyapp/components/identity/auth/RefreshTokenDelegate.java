/*
 * The outcome of a token refresh goes to a callback that has three possible results.
 */
package no.dravanor.loyaltyapp.components.identity.auth;

/**
 * Renews the access token with the stored refresh token and reports the outcome to a callback.
 */
public interface RefreshTokenDelegate {

    /**
     * Returns at once; the result arrives later on the callback.
     */
    void refreshToken(RefreshTokenCallback callback);

    /**
     * Exactly one of these is called once the refresh has finished.
     */
    interface RefreshTokenCallback {
        /**
         * The new tokens are already stored when this runs.
         */
        void success();

        void error(Throwable e);

        void tokenExpired();
    }
}

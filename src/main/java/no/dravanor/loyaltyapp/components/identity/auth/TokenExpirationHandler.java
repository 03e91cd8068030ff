/*
 * Sends the stored refresh token to IdentityApi.refreshToken and sorts the HTTP response into
 * three outcomes. A 2xx stores the new token pair and calls success. A 5xx keeps the session and
 * reports an error. Any other status ends the session through AuthManager.logout and the
 * post-logout operation before tokenExpired is called.
 */
package no.dravanor.loyaltyapp.components.identity.auth;

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.RefreshTokenBodyRRO;

import retrofit2.Response;

/**
 * The RefreshTokenDelegate of the identity config: renews the access token with the stored
 * refresh token (refresh grant at members/oauth/token) and stores the new pair. When the server
 * refuses the refresh token the session ends: it is cleared and the post-logout operation runs.
 */
public class TokenExpirationHandler implements RefreshTokenDelegate {
    private final IdentityApi api;
    private final AuthManager session;
    private final PostLogoutOperation postLogoutOperation;

    public TokenExpirationHandler(IdentityApi api, AuthManager session, PostLogoutOperation postLogoutOperation) {
        this.api = api;
        this.session = session;
        this.postLogoutOperation = postLogoutOperation;
    }

    @Override
    public void refreshToken(final RefreshTokenCallback callback) {
        // The refresh token is read when the call is made. Network failures that produce no
        // response go straight to callback.error with the session untouched.
        api.refreshToken(new RefreshTokenBodyRRO(session.getRefreshToken())).subscribe(
                response -> onResponse(response, callback),
                callback::error);
    }

    private void onResponse(Response<AuthenticationRRO> response, RefreshTokenCallback callback) {
        if (response.isSuccessful()) {
            AuthenticationRRO tokens = response.body();
            // The tokens are stored before success() runs, so the callback's follow-up requests
            // use the new access token.
            session.saveTokens(tokens.accessToken, tokens.refreshToken);
            callback.success();
        } else if (response.code() >= 500) {
            // For a 5xx such as 503 the session is kept and the caller gets an HttpException
            // wrapping the response. Other non-2xx statuses, such as 400 or 401, go to the branch
            // below.
            callback.error(new retrofit2.adapter.rxjava.HttpException(response));
        } else {
            // The refresh token itself was refused, so there is no session left to keep.
            session.logout();
            // Runs after logout, so it sees the session already cleared; tokenExpired comes last.
            postLogoutOperation.execute();
            callback.tokenExpired();
        }
    }
}

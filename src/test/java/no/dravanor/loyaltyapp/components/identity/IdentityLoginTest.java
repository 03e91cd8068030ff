/*
 * Checks access-token refresh through TokenExpirationHandler against the StandinServer's identity
 * backend. The test logs in through IdentityApi, saves the tokens in an AuthManager, expires the
 * access tokens on the server, and checks that a refresh stores a working token. It then revokes
 * the refresh tokens and checks that the next refresh reports tokenExpired, clears the session and
 * calls the logout callback once.
 */
package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.net.URI;

import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.TokenExpirationHandler;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.southbay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.server.IdentityBackend;
import standin.server.StandinServer;

/** Token refresh through IdentityApi and AuthManager, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IdentityLoginTest {
    private StandinServer server;
    private IdentityApi api;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The API runs against the club URL built from the identity base URL and the loyalty club,
        // and the server listens on that URL's port.
        String baseUrl = new no.dravanor.loyaltyapp.components.identity.api.ClubV3UrlBuilder(app.getString(R.string.identity_api_base_url), app.getString(R.string.identity_loyalty_club)).build();
        server = new StandinServer(URI.create(baseUrl).getPort());
        server.start();
        api = new Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(IdentityApi.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void expiredTokenIsRefreshedAndARefusedRefreshEndsTheSession() {
        AuthenticationRRO tokens = login(IdentityBackend.SEED_EMAIL, IdentityBackend.SEED_PASSWORD).body();
        AuthManager session = new AuthManager(app, new NoMsisdnParser());
        session.saveEmailSession(IdentityBackend.SEED_EMAIL, tokens.refreshToken, tokens.accessToken, 1, 1001);
        // A one-element array serves as a mutable counter, since the lambda can only capture
        // effectively final locals.
        int[] logouts = {0};
        // The lambda counts how many times the handler ends the session.
        TokenExpirationHandler handler = new TokenExpirationHandler(api, session, () -> logouts[0]++);
        server.identity().expireAccessTokens();
        // After the access tokens expire, the server answers a member request with status 460, the
        // response this test uses to recognise an expired token.
        assertEquals(460, api.getMember("Bearer " + session.getAccessToken()).toBlocking().single().code());

        RecordingCallback refreshed = new RecordingCallback();
        // The callback runs before refreshToken returns, so the outcome can be asserted straight
        // away; a success must leave a new access token in the session that the server accepts.
        handler.refreshToken(refreshed);
        assertEquals("success", refreshed.outcome);
        assertTrue(api.getMember("Bearer " + session.getAccessToken()).toBlocking().single().isSuccessful());

        // With the refresh tokens revoked, a refresh is refused, so the handler must clear the
        // session and call logout once.
        server.identity().revokeRefreshTokens();
        RecordingCallback refused = new RecordingCallback();
        handler.refreshToken(refused);
        assertEquals("tokenExpired", refused.outcome);
        assertNull(session.getSession());
        assertEquals(1, logouts[0]);
    }

    private Response<AuthenticationRRO> login(String email, String password) {
        // Email login uses the IDENTIFIER_EMAIL identifier type; the whole Response is returned so
        // callers can read its body.
        return api.authenticate(new AuthenticationBodyRRO(email, password, AuthenticationBodyRRO.IDENTIFIER_EMAIL))
                .toBlocking().single();
    }

    /** Records which of the refresh outcomes was reported. */
    private static final class RecordingCallback implements RefreshTokenDelegate.RefreshTokenCallback {
        /**
         * Keeps only the name of the last outcome reported, which the assertions compare.
         */
        String outcome;
        @Override public void success() { outcome = "success"; }
        @Override public void error(Throwable e) { outcome = "error"; }
        @Override public void tokenExpired() { outcome = "tokenExpired"; }
    }

    /** The email sessions here store no mobile number, so nothing is parsed. */
    private static final class NoMsisdnParser implements MsisdnParser {
        @Override public MsisdnInput parse(String mobileNumber) { return null; }
        @Override public MsisdnInput parse(String number, String countryCode) { return null; }
        @Override public java.util.List<no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnFormat> getSupportedFormats() { return null; }
        @Override public no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnFormat getDefaultFormat() { return null; }
    }
}

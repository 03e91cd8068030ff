/*
 * Supplies the article screens under test with an ArticleConfig assembled from string resources,
 * and two static fields can override the API key and type for a single test. Each getArticleConfig
 * call builds everything anew, including the OkHttpClient that both the DMP config and
 * setTokenStore receive. The session always reports one fixed member. Any sign-in the screens
 * start is only recorded in signIns, so a test can assert on it while it stays on the article
 * screen.
 */
package no.dravanor.loyaltyapp.components.articles;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import app.tracker.impl.ArticleTrackerImpl;
import h.a.a.a.b.a.navigation.ActivityClassFilter;
import h.a.a.a.b.a.navigation.DrawerController;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import h.a.a.a.b.a.navigation.FilterableItemSource;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.southbay.R;
import okhttp3.OkHttpClient;

/** Test application: the article configuration from the settings, with a signed-in member. */
public class ArticlesTestApp extends Application implements ArticlesConfigProvider {
    /** Overrides of the settings for one test; null keeps the setting. */
    static ArticleConfig.ArticleApiType apiType;
    /**
     * Static, so a test can set it before the application or any screen exists. Nothing here
     * resets it, so a value stays in force for later tests in the same process until it is put
     * back to null.
     */
    static String apiKey;
    /** Sign-in screens the article screens asked for. */
    final List<String> signIns = new ArrayList<>();

    @Override
    public ArticleConfig getArticleConfig() {
        OkHttpClient client = new OkHttpClient();
        // The API type setting must equal an ArticleApiType constant name exactly, or valueOf
        // throws IllegalArgumentException while the config is built.
        return ArticleConfig.newBuilder()
                .setBaseUrl(getString(R.string.articles_api_base_url))
                .setApiKey(apiKey != null ? apiKey : getString(R.string.articles_api_key))
                .setApiType(apiType != null ? apiType
                        : ArticleConfig.ArticleApiType.valueOf(getString(R.string.articles_api_type)))
                .setHttpClient(new ArticleTrackerImpl(DmpComponentHolder.init(this, new DmpConfig(
                        getString(R.string.dmp_api_base_url), getString(R.string.dmp_public_token), client))
                        .profileForm()))
                .setTokenStore(client)
                .setCookieStore(activity -> new DrawerDelegate(activity, new DrawerController(
                        new FilterableItemSource(new ArrayList<>()), item -> { },
                        new ActivityClassFilter(activity.getClass()))))
                .setAuthIdentity(activity -> new ActivityAuthenticator() {
                    @Override
                    public void setPendingIntent(android.content.Intent intent) {
                    }

                    @Override
                    public void start() {
                        // Only the asking activity's simple class name is recorded and no screen
                        // is started, so the test stays on the article screen.
                        signIns.add(activity.getClass().getSimpleName());
                    }
                })
                .setErrorHandler(new SessionProvider() {
                    @Override
                    public AuthToken getSession() {
                        // A fixed member with person id 1 and member id 7. The logout below does
                        // nothing, so getSession returns this same member on every call.
                        return new AuthToken() {
                            public int getPersonId() { return 1; }
                            public MsisdnInput getMsisdnSession() { return null; }
                            public int getMemberId() { return 7; }
                            public String getAccessToken() { return "member-token"; }
                        };
                    }

                    @Override
                    public void logout() {
                    }
                })
                .setUserProvider(callback -> callback.tokenExpired())
                .setAuthProvider(() -> { })
                .build();
    }
}

/*
 * Application for the shops tests that builds ShopsConfig on first use from settings strings and
 * keeps it for the app's lifetime. The config carries analytics that do nothing, an empty
 * navigation drawer, and a session provider backed by the static accessToken. onCreate installs
 * one Picasso singleton per class loader and tolerates one set earlier.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.app.Application;

import app.tracker.events.ShopListTracker;
import com.squareup.picasso.Picasso;
import h.a.a.a.b.a.navigation.ActivityClassFilter;
import h.a.a.a.b.a.navigation.DrawerController;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import h.a.a.a.b.a.navigation.FilterableItemSource;
import java.util.ArrayList;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.southbay.R;
import okhttp3.OkHttpClient;

/**
 * Test Application giving the shops config built from settings.xml through ConfigHolder, as the
 * App does; {@link #accessToken} is the signed-in member's token (null: nobody signed in).
 */
public class ShopsTestApp extends Application implements ConfigHolder {
    /**
     * Static so a test can set it before the activity exists; getSession reads it on every call,
     * and logout nulls it.
     */
    static String accessToken;
    /**
     * Static, so only the first app in a class loader builds a Picasso; each new app for the next
     * test skips the setup.
     */
    private static Picasso picasso;
    private ShopsConfig config;

    @Override
    public void onCreate() {
        super.onCreate();
        // The App sets up the Picasso instance the list rows load logos with.
        if (picasso == null) {
            picasso = new Picasso.Builder(this).build();
            try {
                Picasso.setSingletonInstance(picasso);
            } catch (IllegalStateException alreadySet) {
                // Set by an earlier test in this class loader.
            }
        }
    }

    @Override
    public ShopsConfig getShopsConfig() {
        // The config is built once per app instance, so settings read here stay fixed for that
        // app.
        if (config == null) {
            config = ShopsConfig.defaults()
                    .setApiBaseUrl(getString(R.string.shops_api_base_url))
                    .setApiKey(getString(R.string.shops_api_key))
                    .setOkHttpClient(new OkHttpClient())
                    .setAnalytics(new ShopListTracker() {
                        @Override public void onShopListOpen() { }
                        @Override public void onShopCall(String shopId) { }
                        @Override public void onShopOpen(String shopId) { }
                        @Override public void flush() { }
                    })
                    .setMainNavigationActivityDelegateFactory(activity -> new DrawerDelegate.Builder(activity,
                            new DrawerController(new FilterableItemSource(new ArrayList<>()), item -> { },
                                    new ActivityClassFilter(activity.getClass()))).build())
                    .setSessionProvider(new SessionProvider() {
                        @Override public AuthToken getSession() {
                            // A null token yields a null session rather than a token whose access
                            // token is null.
                            return accessToken == null ? null : new AuthToken() {
                                @Override public int getPersonId() { return 1; }
                                @Override public MsisdnInput getMsisdnSession() { return null; }
                                @Override public int getMemberId() { return 1; }
                                @Override public String getAccessToken() { return accessToken; }
                            };
                        }

                        @Override public void logout() {
                            // Clearing the shared static affects later tests too, unless their
                            // setUp sets it again, as ShopCollectionActivityTest does.
                            accessToken = null;
                        }
                    })
                    .setRefreshTokenDelegate(callback -> callback.tokenExpired())
                    .setShowShopsFavouriteState(true)
                    .setShowShopsCategories(true)
                    .build();
        }
        return config;
    }
}

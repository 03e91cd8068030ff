/*
 * Application for the rewards tests: it supplies RewardsConfig through subcomponentBuilder,
 * reading settings strings but pointing the base URL at whatever port startServer bound. onCreate
 * resets state the process keeps across tests: it nulls the static component in
 * RewardsComponentHolder, sets Picasso once, and makes RxJava 1 IO, computation and Android
 * main-thread schedulers run immediately on the test thread. The session double reads memberToken
 * on every call, so tests pick the member by setting that field before building a screen.
 * startServer has to run before any request, since getBaseUrl reads the port it stores.
 */
package no.dravanor.loyaltyapp.components.rewards;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import app.tracker.events.ShopScreenTracker;

import com.squareup.picasso.Picasso;
import h.a.a.a.b.a.navigation.ActivityClassFilter;
import h.a.a.a.b.a.navigation.DelegateFactory;
import h.a.a.a.b.a.navigation.DrawerController;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import h.a.a.a.b.a.navigation.FilterableItemSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.rewards.injection2.RewardsComponentHolder;
import no.dravanor.loyaltyapp.components.rewards.tools.RewardSortOrder;
import no.dravanor.loyaltyapp.components.rewards.tools.RewardsLevelMode;
import no.dravanor.loyaltyapp.southbay.R;

import okhttp3.OkHttpClient;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.Scheduler;
import rx.schedulers.Schedulers;

import standin.server.StandinServer;

/**
 * Test application giving the rewards screens their config from the settings, with the signed-in
 * member a session double naming by its access token (a member of the stand-in's data file).
 */
public class RewardsTestApp extends Application implements RewardsComponent {
    /** The access token of the signed-in member. */
    public static String memberToken = "standin-member-anna";

    /** The stand-in's port: the settings' port, or a free one while another build holds it. */
    private static int port;

    /** Starts a stand-in server on the settings' port (a free port if that one is taken). */
    public static StandinServer startServer() throws IOException {
        // The no-argument constructor uses the settings' port. If that port is held, start throws
        // BindException, and port 0 lets the system choose a free one.
        StandinServer server = new StandinServer();
        try {
            server.start();
        } catch (BindException taken) {
            server = new StandinServer(0);
            server.start();
        }
        // The bound port is stored so getBaseUrl can rewrite the configured URL: if port 0 became
        // 51234, ":" + DEFAULT_PORT + "/" turns into ":51234/".
        port = server.port();
        return server;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Nulling the holder's static component makes the rewards graph be built again from
            // this app's config instead of reusing one an earlier test created.
            Field component = RewardsComponentHolder.class.getDeclaredField("component");
            component.setAccessible(true);
            component.set(null, null);
        } catch (ReflectiveOperationException e) {
            // Creation of the app fails if the field cannot be found or set.
            throw new IllegalStateException(e);
        }
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            // Set by an earlier test in this class loader.
        }
        // Requests and their results run at once on the test thread.
        RxJavaHooks.reset();
        // The reset above drops hooks an earlier test installed, such as the TestScheduler
        // computation hook in RewardsShopTest, before the immediate schedulers go in.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
        // RxAndroidPlugins accepts a schedulers hook only once, so it is reset before this
        // registration.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // mainThread() keeps the scheduler it made first; an earlier test may have made it.
        rx.android.schedulers.AndroidSchedulers.reset();
    }

    @Override
    public RewardsConfig subcomponentBuilder() {
        return new RewardsConfig() {
            public String getApiKey() { return getString(R.string.rewards_api_key); }
            public String getBaseUrl() {
                // Only the exact text ":" + DEFAULT_PORT + "/" is replaced; a configured URL
                // without it is used unchanged, whatever port was bound.
                return getString(R.string.rewards_api_base_url).replace(":" + StandinServer.DEFAULT_PORT + "/", ":" + port + "/");
            }
            public String getClientId() { return getString(R.string.rewards_client_id); }
            public String getClientSecret() { return getString(R.string.rewards_client_secret); }
            // The navigator builds a drawer with no items and a click handler that does nothing.
            public DelegateFactory getNavigator() { return RewardsTestApp::drawer; }
            public ShopScreenTracker getRewardsTracker() {
                // The dynamic proxy answers every ShopScreenTracker method with null, so tracking
                // calls do nothing. A method returning a primitive would throw on unboxing that
                // null.
                return (ShopScreenTracker) Proxy.newProxyInstance(getClassLoader(),
                        new Class<?>[]{ShopScreenTracker.class}, (proxy, method, args) -> null);
            }
            public RewardsLevelMode getRewardsRepository() { return RewardsLevelMode.WITH_LEVELS; }
            public SessionProvider getIdentitySession() { return SESSION; }
            // Every refresh request is answered at once with tokenExpired.
            public RefreshTokenDelegate getRefreshTokenDelegate() { return callback -> callback.tokenExpired(); }
            public PostLogoutOperation getIdentityStore() { return () -> { }; }
            public RewardSortOrder getTokenProvider() { return RewardSortOrder.BY_MAXIMUM_POINTS_FIELD; }
            public OkHttpClient getHttpClient() { return new OkHttpClient(); }
        };
    }

    private static DrawerDelegate drawer(AppCompatActivity activity) {
        DrawerController controller = new DrawerController(new FilterableItemSource(new ArrayList<>()),
                item -> { }, new ActivityClassFilter(activity.getClass()));
        return new DrawerDelegate.Builder(activity, controller).build();
    }

    /**
     * A new AuthToken is made on each getSession call, so a change to memberToken applies to the
     * next request; the member id is always 1.
     */
    private static final SessionProvider SESSION = new SessionProvider() {
        public AuthToken getSession() {
            return new AuthToken() {
                public int getPersonId() { return 1; }
                public MsisdnInput getMsisdnSession() { return null; }
                public int getMemberId() { return 1; }
                public String getAccessToken() { return memberToken; }
            };
        }

        public void logout() {
        }
    };
}

/*
 * Builds the CouponConfig for the coupon tests from string and integer resources and from three
 * fields the tests set: member, trigger and mode. The member is read live through the
 * SessionProvider on every getSession call. Trigger and mode are copied into the config when
 * getCouponConfig runs, so they must be set before the coupon component asks for its config. Login
 * requests are only recorded in loginsStarted. The navigation drawer gets an empty item list and a
 * click handler that does nothing.
 */
package no.dravanor.loyaltyapp.components.coupons;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.tracker.impl.OfferTrackerImpl;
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

/** Test Application giving the coupon screens their config, built from the settings. */
public class CouponsTestApp extends Application implements CouponConfigProvider {
    /** Signed-in member of the tests; null while logged out. */
    AuthToken member;
    /**
     * The defaults when a test sets nothing: immediate trigger and timer activation.
     */
    ActivationTrigger trigger = ActivationTrigger.IMMEDIATE;
    ActivationMode mode = ActivationMode.TIMER;
    /** Activities the login navigator was asked to start from. */
    final List<Activity> loginsStarted = new ArrayList<>();

    /** A signed-in member with this id and access token. */
    static AuthToken member(int memberId, String accessToken) {
        // The person id is derived as memberId + 1000. For example, member(7, ...) gives 1007, the
        // person_id that CouponsTest posts in its direct useoffer call.
        return new AuthToken() {
            @Override
            public int getPersonId() {
                return memberId + 1000;
            }

            @Override
            public MsisdnInput getMsisdnSession() {
                return null;
            }

            @Override
            public int getMemberId() {
                return memberId;
            }

            @Override
            public String getAccessToken() {
                return accessToken;
            }
        };
    }

    @Override
    public CouponConfig getCouponConfig() {
        OkHttpClient client = new OkHttpClient();
        DmpConfig dmp = new DmpConfig(getString(R.string.dmp_api_base_url), getString(R.string.dmp_public_token), client);
        // Reads member on each call, so a signIn or logout after the config is built still takes
        // effect.
        SessionProvider session = new SessionProvider() {
            @Override
            public AuthToken getSession() {
                return member;
            }

            @Override
            public void logout() {
                // Clears the shared member field, so later getSession calls return null, as for a
                // logged-out member.
                member = null;
            }
        };
        return CouponConfig.builder()
                .setApiKey(getString(R.string.coupons_api_key))
                .setApiBaseUrl(getString(R.string.coupons_api_base_url))
                .setIdentityApiBaseUrl(getString(R.string.coupons_identity_api_base_url))
                .setIdentityClientAuthorization(getString(R.string.coupons_identity_client_authorization))
                .setSlug(getString(R.string.coupons_slug))
                .setUserAgentHeaderValue(getString(R.string.coupons_user_agent))
                .setUiDateFormatPattern(getString(R.string.coupons_ui_date_format))
                .setOkHttpClient(client)
                .setSessionProvider(session)
                .setAnalytics(new OfferTrackerImpl(DmpComponentHolder.init(this, dmp).profileForm()))
                .setAuthenticationNavigatorFactory(activity -> new ActivityAuthenticator() {
                    @Override
                    public void setPendingIntent(Intent intent) {
                    }

                    @Override
                    public void start() {
                        // Keeps the activity instead of starting a login screen. setPendingIntent
                        // above ignores its intent.
                        loginsStarted.add(activity);
                    }
                })
                .setMainNavigationActivityDelegateFactory(activity -> new DrawerDelegate.Builder(activity,
                        new DrawerController(new FilterableItemSource(new ArrayList<>()), item -> { },
                                new ActivityClassFilter(activity.getClass()))).build())
                .setUseTrigger(trigger)
                .setActivationPolicy(mode)
                .setActivationTimeInSeconds(getResources().getInteger(R.integer.coupons_activation_time_seconds))
                .build();
    }
}

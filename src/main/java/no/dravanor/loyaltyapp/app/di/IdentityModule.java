/*
 * Binds the app's identity pieces: the session store, the phone-number parser, what runs after
 * login and logout, token renewal against the identity API, and the FormConfig that passes them
 * all to the identity screens. Login results go through SessionNavigationObserver and logout
 * through LogoutAction, both over the same NavigationList. Identity settings are read through the
 * static AppResources rather than a Context.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import app.tracker.events.AccountTracker;
import app.tracker.impl.AccountTrackerImpl;
import h.a.a.a.b.a.navigation.DelegateFactory;
import no.dravanor.loyaltyapp.app.AppLocale;
import no.dravanor.loyaltyapp.app.LogoutAction;
import no.dravanor.loyaltyapp.app.NavigationList;
import no.dravanor.loyaltyapp.app.SessionNavigationObserver;
import no.dravanor.loyaltyapp.app.oauth.UserAgentHeader;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivity;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsStatusActivity;
import no.dravanor.loyaltyapp.components.identity.LoginIntentNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.LoginType;
import no.dravanor.loyaltyapp.components.identity.ResultCallback;
import no.dravanor.loyaltyapp.components.identity.api.ClubV3UrlBuilder;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.auth.TokenExpirationHandler;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParserProvider;
import no.dravanor.loyaltyapp.southbay.R;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import shared.core.base.components.common.util.AppResources;

/**
 * The app's side of identity: the stored session, what happens after login and logout, token
 * renewal, and the identity config with the settings from res/values/settings.xml.
 */
public final class IdentityModule {

    public AuthenticationNavigatorFactory provideAuthenticationNavigatorFactory() {
        return new LoginIntentNavigatorFactory();
    }

    public MsisdnParser provideMsisdnParser() {
        return MsisdnParserProvider.getInstance();
    }

    public SessionProvider provideSessionProvider(Context context, MsisdnParser msisdnParser) {
        // The session store is AuthManager's getInstance for this context and parser;
        // provideTokenExpirationHandler asks for it the same way.
        return AuthManager.getInstance(context, msisdnParser);
    }

    public AccountTracker provideAccountTracker(DmpTracker tracker) {
        return new AccountTrackerImpl(tracker);
    }

    public ResultCallback provideResultCallback(NavigationList navigationList) {
        // The observer wraps the navigation list. LauncherActivity also hands it a session kept
        // from the last run, so it is called at start-up as well as after a login.
        return new SessionNavigationObserver(navigationList);
    }

    public PostLogoutOperation providePostLogoutOperation(Context context, NavigationList navigationList,
            SessionProvider sessionProvider, AccountTracker tracker) {
        // Logout gets the same navigation list and session provider, plus the account tracker.
        return new LogoutAction(context, navigationList, sessionProvider, tracker);
    }

    /** Renews access tokens at the club's identity API; a refused refresh token ends the session. */
    public TokenExpirationHandler provideTokenExpirationHandler(Context context, OkHttpClient httpClient,
            MsisdnParser msisdnParser, PostLogoutOperation postLogoutOperation) {
        // The base URL is the identity API base combined with the club string by ClubV3UrlBuilder.
        // Retrofit rejects a base URL whose path does not end in a slash, so that builder's output
        // must end with one. Calls go over the shared client, return RxJava types through the call
        // adapter and parse JSON with Gson.
        IdentityApi api = new Retrofit.Builder()
                .baseUrl(new ClubV3UrlBuilder(context.getString(R.string.identity_api_base_url),
                        context.getString(R.string.identity_loyalty_club)).build())
                .client(httpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(IdentityApi.class);
        // AuthManager is fetched again here, with the same context and parser, instead of taking a
        // SessionProvider argument.
        return new TokenExpirationHandler(api, AuthManager.getInstance(context, msisdnParser), postLogoutOperation);
    }

    public UserAgentHeader provideUserAgentHeader() {
        // AppResources reads the string statically, so no Context argument is needed.
        return new UserAgentHeader(AppResources.getString(R.string.identity_user_agent));
    }

    public FormConfig provideFormConfig(AccountTracker tracker, ResultCallback resultCallback,
            PostLogoutOperation postLogoutOperation, DelegateFactory delegateFactory,
            AuthenticationNavigatorFactory authenticationNavigatorFactory, MsisdnParser msisdnParser,
            OkHttpClient httpClient, TokenExpirationHandler tokenExpirationHandler, UserAgentHeader userAgent) {
        // Every value goes into one FormConfig. LoginType.valueOf throws IllegalArgumentException
        // unless identity_login_mode names a constant exactly. Boolean.valueOf is true only for
        // "true" in any case, so "TRUE" gives true while "yes" gives false. Keyboard and progress
        // are always shown, and the two activity classes are fixed here rather than read from
        // resources.
        return FormConfig.builder()
                .setFormatter(tracker)
                .setResultCallback(resultCallback)
                .setFieldStyle(postLogoutOperation)
                .setAnalytics(delegateFactory)
                .setInitialState(authenticationNavigatorFactory)
                .setDataSource(msisdnParser)
                .setScheduler(httpClient)
                .setFieldType(tokenExpirationHandler)
                .setFooterText(userAgent.getValue())
                .setSubmitLabel(AppResources.getString(R.string.identity_loyalty_club))
                .setHint(AppResources.getString(R.string.identity_client_authorization))
                .setDefaultValue(AppResources.getString(R.string.identity_api_base_url))
                .setLabelText(AppResources.getString(R.string.identity_translator_api_base_url))
                .setPlaceholder(AppResources.getString(R.string.identity_translator_public_token))
                .setTitle(AppResources.getString(R.string.identity_default_country_code))
                .setInputKind(LoginType.valueOf(AppResources.getString(R.string.identity_login_mode)))
                .setReadOnly(Boolean.valueOf(AppResources.getString(R.string.identity_parking_module)))
                .setLocale(AppLocale.locale)
                .setShowKeyboard(true)
                .setHomeActivity(GeofencingActivity.class)
                .setShowProgress(true)
                .setNextActivity(RewardsStatusActivity.class)
                .build();
    }
}

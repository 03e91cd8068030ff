/*
 * Serves as the Robolectric Application for the identity tests and gives the identity screens a
 * FormConfig built from string resources and the mutable fields below. Each call to getLoginExtras
 * builds a new config from the current field values, so tests set loginMode, passwordless and
 * parking before opening a screen. The callbacks wired into the config write back into loggedIn
 * and logouts, and the tests assert on those.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.tracker.impl.AccountTrackerImpl;
import h.a.a.a.b.a.navigation.ActivityClassFilter;
import h.a.a.a.b.a.navigation.DrawerController;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import h.a.a.a.b.a.navigation.FilterableItemSource;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.southbay.R;

import okhttp3.OkHttpClient;

/** Test Application giving the identity screens their FormConfig, built from the settings. */
public class IdentityTestApp extends Application implements AuthProvider {
    /** Login mode and passwordless registration; set before the first screen opens. */
    LoginType loginMode;
    /**
     * Passed to isSkippable in getLoginExtras. It is false unless a test sets it.
     */
    boolean passwordless;
    /** The parking module (licence plates on their own screen); set before the profile opens. */
    public boolean parking;
    /** Sessions handed to the post-authentication callback, and logouts run. */
    final List<AuthToken> loggedIn = new ArrayList<>();
    /**
     * Counts calls of the no-argument callback given to setFieldStyle.
     */
    int logouts;

    @Override
    public FormConfig getLoginExtras() {
        // One new OkHttpClient is made on every call and shared by the DmpConfig and setScheduler.
        OkHttpClient client = new OkHttpClient();
        // This config goes, with the Application, to DmpComponentHolder.init, whose profileForm
        // feeds the AccountTrackerImpl passed to setFormatter.
        DmpConfig dmp = new DmpConfig(getString(R.string.dmp_api_base_url), getString(R.string.dmp_public_token), client);
        // Each resource string feeds one builder setter. loginMode overrides the
        // identity_login_mode resource only when it is non-null, and LoginType.valueOf throws
        // IllegalArgumentException if that resource names no constant. The result callback appends
        // each AuthToken to loggedIn, so one successful login leaves exactly one entry.
        return FormConfig.builder()
                .setDefaultValue(getString(R.string.identity_api_base_url))
                .setSubmitLabel(getString(R.string.identity_loyalty_club))
                .setHint(getString(R.string.identity_client_authorization))
                .setFooterText(getString(R.string.identity_user_agent))
                .setLabelText(getString(R.string.identity_translator_api_base_url))
                .setPlaceholder(getString(R.string.identity_translator_public_token))
                .setTitle(getString(R.string.identity_default_country_code))
                .setInputKind(loginMode != null ? loginMode : LoginType.valueOf(getString(R.string.identity_login_mode)))
                .isSkippable(passwordless)
                .setReadOnly(parking)
                .setLocale(Locale.ENGLISH)
                .setScheduler(client)
                .setFormatter(new AccountTrackerImpl(DmpComponentHolder.init(this, dmp).profileForm()))
                .setAnalytics(activity -> new DrawerDelegate.Builder(activity,
                        new DrawerController(new FilterableItemSource(new ArrayList<>()), item -> { },
                                new ActivityClassFilter(activity.getClass()))).build())
                .setInitialState(new LoginDialogNavigatorFactory())
                .setResultCallback(loggedIn::add)
                .setFieldStyle(() -> logouts++)
                .setFieldType(callback -> callback.tokenExpired())
                .build();
    }
}

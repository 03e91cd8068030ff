/*
 * Routes every launch to the first real screen. onCreate fills the fields from a launcher
 * component built over the app component. Only on a fresh start does it then track and flush the
 * app open, hand any session kept from the last run to the result callback, and start either the
 * welcome pages or the update check. Each step runs with startActivityForResult, and
 * onActivityResult uses the request code to chain the next one: welcome, then update check, then
 * openHome, which opens the first drawer item, may stack a profile update or consents screen over
 * it, and finishes.
 */
package no.dravanor.loyaltyapp.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import no.dravanor.loyaltyapp.app.di.component.DaggerLauncherComponent;
import no.dravanor.loyaltyapp.app.di.module.AppModule;
import no.dravanor.loyaltyapp.components.identity.ResultCallback;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateActivity;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityCore;
import no.dravanor.loyaltyapp.components.vcs.VcsActivity;
import no.dravanor.loyaltyapp.components.vcs.VcsFacade;
import no.dravanor.loyaltyapp.components.welcome.WelcomeActivity;

/**
 * The app's entry screen: tracks the app open, shows the welcome pages on the first run, runs the
 * update check when it is due, then opens the first drawer item and finishes.
 */
public class LauncherActivity extends AppCompatActivity {
    /**
     * Request codes that tell onActivityResult which step came back; they must stay distinct,
     * since both results arrive through the same callback.
     */
    static final int REQUEST_WELCOME = 1;
    static final int REQUEST_UPDATE = 2;

    /**
     * Set by inject in onCreate; they are null until that call returns.
     */
    AppServices appServices;
    SessionProvider sessionProvider;
    ResultCallback resultCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = (App) getApplication();
        DaggerLauncherComponent.builder()
                .appModule(new AppModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
        // After a restore the launch has already run, and a welcome or update screen started
        // before still delivers its result here, so tracking and starting screens again would
        // duplicate them.
        if (savedInstanceState != null) {
            return;
        }
        appServices.trackAppOpen();
        appServices.flush();
        // A member still signed in from the last run gets the member drawer and push messages.
        AuthToken session = sessionProvider.getSession();
        if (session != null) {
            resultCallback.onResult(session);
        }
        if (WelcomeActivity.shouldShowWelcome(this)) {
            startActivityForResult(new Intent(this, WelcomeActivity.class), REQUEST_WELCOME);
        } else {
            checkUpdate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            // Welcome pages left with Back, or a forced update declined: the app does not go on.
            finish();
        } else if (requestCode == REQUEST_WELCOME) {
            checkUpdate();
        } else if (requestCode == REQUEST_UPDATE) {
            openHome();
        }
    }

    /**
     * Reached from onCreate when no welcome is due and from the welcome result; either way
     * openHome runs once, directly or after the update screen returns OK.
     */
    private void checkUpdate() {
        if (VcsFacade.shouldCheckUpdate()) {
            startActivityForResult(new Intent(this, VcsActivity.class), REQUEST_UPDATE);
        } else {
            openHome();
        }
    }

    private void openHome() {
        NavigationList navigationList = ((App) getApplication()).getAppComponent().getNavigationList();
        // Needs at least one item in the navigation list; on an empty list get(0) throws
        // IndexOutOfBoundsException.
        navigationList.getItems().get(0).navigate(this);
        // A member whose profile must be updated, or whose consents check is pending, does so over
        // the home screen.
        IdentityCore identity = ComponentProvider.from(getApplication());
        if (identity.profileUpdateChecker().needsProfileUpdate()) {
            startActivity(new Intent(this, ProfileUpdateActivity.class));
        } else if (identity.consentsCheckScheduler().checkConsents()) {
            startActivity(new Intent(this, ConsentsAcceptanceActivity.class));
        }
        // Finishing after the screens are started takes the launcher off the back stack, so Back
        // from home does not land here.
        finish();
    }
}

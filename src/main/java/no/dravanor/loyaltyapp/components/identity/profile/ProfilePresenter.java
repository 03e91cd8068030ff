/*
 * Chooses the screen's menu and guest state from the current session before delegating to
 * ConsentStepPresenter. With no session the view hides logout and end membership and shows the
 * guest view. With a session it shows logout, shows end membership only for a secure form config,
 * and then runs the base load. clearConsentStep reloads when a session exists and otherwise only
 * hides both menu items.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileRefreshRequest;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;

public class ProfilePresenter extends ConsentStepPresenter {
    private final SessionProvider profileRepository;
    private final FormConfig userSession;

    public ProfilePresenter(ProfileView view, ProfileSyncRequest syncRequest, org.greenrobot.eventbus.EventBus eventBus, AccountTracker tracker, SessionProvider profileRepository, FormConfig userSession, ProfileRefreshRequest refreshRequest) {
        super(view, eventBus, tracker, syncRequest, profileRepository, userSession, refreshRequest);
        this.profileRepository = profileRepository;
        this.userSession = userSession;
    }

    @Override
    public void loadConsentStep() {
        // A null session means no signed-in user. The base load is skipped, so only the guest view
        // appears.
        if (this.profileRepository.getSession() == null) {
            this.getView().showSaved();
            this.getView().showNoConsent();
            this.getView().showGuest();
        } else {
            this.getView().showEmptyState();
            if (this.userSession.isSecure()) {
                this.getView().showConsentForm();

            } else {
                this.getView().showNoConsent();
            }
            // Runs after the menu callbacks, so their flags are set before the base class starts
            // loading.
            super.loadConsentStep();
        }

    }

    @Override
    public void clearConsentStep() {
        if (this.profileRepository.getSession() != null) {
            this.loadConsentStep();
        } else {
            this.getView().showSaved();
            this.getView().showNoConsent();
        }

    }
}

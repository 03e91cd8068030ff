/*
 * Holds the two methods that build the consents presenters: createConsentsManager returns a
 * ConsentsAcceptancePresenter and createConsentsScreen a ConsentsPresenter. Neither method checks
 * or caches its input, and each call constructs a new object from exactly the arguments given. Any
 * sharing of EventBus, AuthManager or ProfileSyncRequest between the two presenters therefore
 * comes from the caller passing the same instances.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptancePresenter;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckScheduler;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.model.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;
import org.greenrobot.eventbus.EventBus;

public class ConsentsModule {
    /**
     * Called by ConsentsManagerFactory. The parameters pass straight through in the same order, so
     * adding a constructor parameter means updating this signature and that factory's get()
     * together.
     */
    public ConsentsAcceptancePresenter createConsentsManager(EventBus eventBus,
                                                      ProfileSyncRequest profileStore,
                                                      AuthManager settingsManager, TextTransformer tokenStore,
                                                      PersonalDetailsView profileRepository,
                                                      ConsentsCheckScheduler consentsStore, AccountTracker tracker) {
        return new ConsentsAcceptancePresenter(eventBus, profileStore, settingsManager, tokenStore,
            profileRepository, consentsStore, tracker);
    }


    /**
     * Unlike createConsentsManager, the tracker comes first and the event bus third. The
     * ProfileFormLoader and ValidationErrorMapper inputs are types that IdentityModule2
     * constructs.
     */
    public ConsentsPresenter createConsentsScreen(AccountTracker tracker, ProfileSyncRequest profileStore,
                                           EventBus eventBus, ProfileView storePageView,
                                           AuthManager settingsManager,
                                           ProfileFormLoader sessionRepository,
                                           PersonalDetailsView profileRepository,
                                           ValidationErrorMapper validationErrorMapper) {
        return new ConsentsPresenter(tracker, profileStore, eventBus, storePageView, settingsManager,
            sessionRepository, profileRepository, validationErrorMapper);
    }
}

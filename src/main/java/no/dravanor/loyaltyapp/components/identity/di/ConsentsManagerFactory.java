/*
 * Builds a ConsentsAcceptancePresenter for Dagger by resolving seven Providers and passing their
 * values to ConsentsModule.createConsentsManager. That method forwards them in the same order to
 * the presenter's constructor. The factory keeps only the module and the unresolved Providers, and
 * each get() resolves every Provider again, so whether collaborators are shared between presenters
 * depends on how those Providers were bound.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import app.tracker.events.AccountTracker;
import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptancePresenter;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckScheduler;
import no.dravanor.loyaltyapp.components.identity.profile.model.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import org.greenrobot.eventbus.EventBus;

public final class ConsentsManagerFactory implements Factory<ConsentsAcceptancePresenter> {
    private final ConsentsModule module;
    private final Provider<EventBus> eventBus;
    private final Provider<ProfileSyncRequest> profileStore;
    private final Provider<AuthManager> settingsManager;
    private final Provider<TextTransformer> tokenStore;
    private final Provider<PersonalDetailsView> profileRepository;
    private final Provider<ConsentsCheckScheduler> consentsStore;
    private final Provider<AccountTracker> tracker;

    /**
     * The Providers are stored without being called, so constructing the factory creates none of
     * the seven dependencies.
     */
    public ConsentsManagerFactory(ConsentsModule module, Provider<EventBus> eventBus, Provider<ProfileSyncRequest>
        profileStore, Provider<AuthManager> settingsManager, Provider<TextTransformer> tokenStore,
                                  Provider<PersonalDetailsView> profileRepository, Provider<ConsentsCheckScheduler> consentsStore,
                                  Provider<AccountTracker> tracker) {  
        this.module = module;
        this.eventBus = eventBus;
        this.profileStore = profileStore;
        this.settingsManager = settingsManager;
        this.tokenStore = tokenStore;
        this.profileRepository = profileRepository;
        this.consentsStore = consentsStore;
        this.tracker = tracker;
    }

    /**
     * Static entry point equivalent to the constructor, taking the same eight arguments in the
     * same order.
     */
    public static Factory<ConsentsAcceptancePresenter> create(ConsentsModule module, Provider<EventBus>
        eventBus, Provider<ProfileSyncRequest> profileStore, Provider<AuthManager> settingsManager,
                                                              Provider<TextTransformer> tokenStore, Provider<PersonalDetailsView> profileRepository,
                                                              Provider<ConsentsCheckScheduler> consentsStore,
                                                              Provider<AccountTracker> tracker) {
        return new ConsentsManagerFactory(module, eventBus, profileStore, settingsManager, tokenStore,
            profileRepository, consentsStore, tracker);
    }

    @Override
    public ConsentsAcceptancePresenter get() {
        // The argument order follows createConsentsManager's parameter list: EventBus,
        // ProfileSyncRequest, AuthManager, TextTransformer, PersonalDetailsView,
        // ConsentsCheckScheduler, then AccountTracker. Match by type, not by field name, when
        // adding or moving a dependency.
        ConsentsAcceptancePresenter
            consentsPresenter = module.createConsentsManager(eventBus.get(), profileStore.get(),
            settingsManager.get(), tokenStore.get(), profileRepository.get(),
            consentsStore.get(), tracker.get());
        // Rejects a null presenter with a NullPointerException, so a faulty module method fails
        // loudly at injection time rather than later.
        if (consentsPresenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return consentsPresenter;
    }
}

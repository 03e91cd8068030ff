/*
 * Supplies LoginEvents for Dagger. It takes the same four Providers as LoginPresenterFactory2 plus
 * a FormConfig Provider, and on each get() it resolves all five and passes them to
 * AppModule.provideLoginEvents. Nothing is cached between calls, and a null from the module
 * becomes a NullPointerException, so injection fails at this point.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import app.tracker.events.AccountTracker;
import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.login.presenter.LoginEvents;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationContract;
import org.greenrobot.eventbus.EventBus;

public final class LoginScreenFactory implements Factory<LoginEvents> {
    private final AppModule module;
    private final Provider<IdentityRepository> apiClient;
    private final Provider<EventBus> eventBus;
    private final Provider<AccountTracker> tracker;
    private final Provider<RegistrationContract> registrationStore;
    private final Provider<FormConfig> identityStore;

    /**
     * The Providers are kept unresolved; the FormConfig Provider comes last, matching the order
     * get() uses.
     */
    public LoginScreenFactory(AppModule module, Provider<IdentityRepository> apiClient, Provider<EventBus>
        eventBus, Provider<AccountTracker> tracker, Provider<RegistrationContract> registrationStore,
                              Provider<FormConfig> identityStore) {  
        this.module = module;
        this.apiClient = apiClient;
        this.eventBus = eventBus;
        this.tracker = tracker;
        this.registrationStore = registrationStore;
        this.identityStore = identityStore;
    }

    public static Factory<LoginEvents> create(AppModule module, Provider<IdentityRepository>
        apiClient, Provider<EventBus> eventBus, Provider<AccountTracker> tracker,
                                              Provider<RegistrationContract> registrationStore, Provider<FormConfig> identityStore) {  
        return new LoginScreenFactory(module, apiClient, eventBus, tracker, registrationStore, identityStore);
    }

    @Override
    public LoginEvents get() {
        // The argument order is IdentityRepository, EventBus, AccountTracker,
        // RegistrationContract, FormConfig, the same order in which the constructor stores them.
        LoginEvents loginEvents = module.provideLoginEvents(apiClient.get(), eventBus.get(), tracker.get(),
            registrationStore.get(), identityStore.get());
        // Fails injection immediately on a null from the module instead of returning it.
        if (loginEvents == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return loginEvents;
    }
}

/*
 * Supplies the LoginFlowContract for Dagger. It resolves four Providers, an IdentityRepository, an
 * EventBus, an AccountTracker and a RegistrationContract, and passes their values to
 * AppModule.provideLoginFlow. Only the module and the unresolved Providers are stored, each get()
 * resolves all four again, and a null result is rejected with a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import app.tracker.events.AccountTracker;
import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginFlowContract;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationContract;
import org.greenrobot.eventbus.EventBus;

public final class LoginPresenterFactory2 implements Factory<LoginFlowContract> {
    private final AppModule module;
    private final Provider<IdentityRepository> apiClient;
    private final Provider<EventBus> eventBus;
    private final Provider<AccountTracker> tracker;
    private final Provider<RegistrationContract> registrationStore;

    /**
     * Stores the Providers without calling them, so building the factory creates none of the
     * dependencies.
     */
    public LoginPresenterFactory2(AppModule module, Provider<IdentityRepository> 
        apiClient, Provider<EventBus> eventBus, Provider<AccountTracker> tracker,
                                  Provider<RegistrationContract> registrationStore) {
        this.module = module;
        this.apiClient = apiClient;
        this.eventBus = eventBus;
        this.tracker = tracker;
        this.registrationStore = registrationStore;
    }

    public static Factory<LoginFlowContract> create(AppModule module, Provider<IdentityRepository>
        apiClient, Provider<EventBus> eventBus, Provider<AccountTracker> tracker,
                                                    Provider<RegistrationContract> registrationStore) {  
        return new LoginPresenterFactory2(module, apiClient, eventBus, tracker, registrationStore);
    }

    @Override
    public LoginFlowContract get() {
        // The Providers are resolved left to right before the module is called, so an exception
        // from any of them stops get() before provideLoginFlow runs.
        LoginFlowContract loginFlowContract = module.provideLoginFlow(apiClient.get(), eventBus.get(),
            tracker.get(), registrationStore.get());
        if (loginFlowContract == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return loginFlowContract;
    }
}

/*
 * Assembles a PasswordResetUseCase through AppModule.provideLoginManager from an
 * IdentityRepository, an EventBus and an ErrorParser. Each comes from its own Provider at the
 * moment get() runs, not when the factory is built.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.login.password.PasswordResetUseCase;
import no.dravanor.loyaltyapp.components.identity.parsing.ErrorParser;
import org.greenrobot.eventbus.EventBus;

public final class LoginManagerFactory implements Factory<PasswordResetUseCase> {
    private final AppModule module;
    private final Provider<IdentityRepository> apiProvider;
    private final Provider<EventBus> eventBusProvider;
    /**
     * Supplies the ErrorParser that is passed as the third argument to provideLoginManager.
     */
    private final Provider<ErrorParser> tokenStoreProvider;

    public LoginManagerFactory(AppModule module, Provider<IdentityRepository> apiProvider, Provider<EventBus> eventBusProvider, Provider<ErrorParser> tokenStoreProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.eventBusProvider = eventBusProvider;
        this.tokenStoreProvider = tokenStoreProvider;
    }

    public static Factory<PasswordResetUseCase> create(AppModule module, Provider<IdentityRepository> apiProvider, Provider<EventBus> eventBusProvider, Provider<ErrorParser> tokenStoreProvider) {
        return new LoginManagerFactory(module, apiProvider, eventBusProvider, tokenStoreProvider);
    }

    @Override
    public PasswordResetUseCase get() {
        // Java evaluates the arguments left to right, so the repository, event bus and error
        // parser providers are queried in that order. If any of them throws, the module is never
        // called. A null result throws NullPointerException.
        PasswordResetUseCase provided = module.provideLoginManager(apiProvider.get(), eventBusProvider.get(), tokenStoreProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

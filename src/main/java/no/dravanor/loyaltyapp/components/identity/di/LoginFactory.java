/*
 * Produces a LoginController by giving IdentityModule3.provideRegistrationPresenter a
 * PasswordResetUseCase and an EventBus, both fetched at the moment get() runs, and keeps no
 * result, so each lookup builds through the module again.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.login.password.LoginController;
import no.dravanor.loyaltyapp.components.identity.login.password.PasswordResetUseCase;
import org.greenrobot.eventbus.EventBus;

public final class LoginFactory implements Factory<LoginController> {
    private final IdentityModule3 module;
    private final javax.inject.Provider<PasswordResetUseCase> presenterProvider;
    private final javax.inject.Provider<EventBus> eventBusProvider;

    public LoginFactory(IdentityModule3 module, javax.inject.Provider<PasswordResetUseCase> presenterProvider,
        javax.inject.Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static Factory<LoginController> create(IdentityModule3 module,
        javax.inject.Provider<PasswordResetUseCase> presenterProvider,
        javax.inject.Provider<EventBus> eventBusProvider) {
        return new LoginFactory(module, presenterProvider, eventBusProvider);
    }

    @Override
    public LoginController get() {
        // The use case is obtained before the EventBus; if either provider throws, the module
        // method is never reached.
        LoginController result = module.provideRegistrationPresenter(presenterProvider.get(), eventBusProvider.get());
        // A null controller is rejected here with NullPointerException and this message.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}

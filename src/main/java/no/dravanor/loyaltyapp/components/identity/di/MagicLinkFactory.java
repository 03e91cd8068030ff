/*
 * Produces a MagicLinkLoginPresenter through IdentityModule3.provideMagicLinkPresenter, feeding it
 * a LoginContract, a FormConfig, an EnqueuedMagicLinkStorage and an EventBus. The constructor
 * stores the four providers untouched. They are queried only when get() is called, so each
 * presenter receives the values current at that moment.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkLoginPresenter;
import org.greenrobot.eventbus.EventBus;

public final class MagicLinkFactory implements Factory<MagicLinkLoginPresenter> {
    private final IdentityModule3 module;
    private final Provider<LoginContract> loginStateProvider;
    private final Provider<FormConfig> sessionProvider;
    /**
     * Supplies the EnqueuedMagicLinkStorage, the third argument in the module call.
     */
    private final Provider<EnqueuedMagicLinkStorage> magicLinkProvider;
    private final Provider<EventBus> eventBusProvider;

    public MagicLinkFactory(IdentityModule3 module, Provider<LoginContract> loginStateProvider, Provider<FormConfig> sessionProvider, Provider<EnqueuedMagicLinkStorage> magicLinkProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.loginStateProvider = loginStateProvider;
        this.sessionProvider = sessionProvider;
        this.magicLinkProvider = magicLinkProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Static entry point equivalent to the constructor; it adds no caching, so each call yields a
     * separate factory.
     */
    public static Factory<MagicLinkLoginPresenter> create(IdentityModule3 module, Provider<LoginContract> loginStateProvider, Provider<FormConfig> sessionProvider, Provider<EnqueuedMagicLinkStorage> magicLinkProvider, Provider<EventBus> eventBusProvider) {
        return new MagicLinkFactory(module, loginStateProvider, sessionProvider, magicLinkProvider, eventBusProvider);
    }

    @Override
    public MagicLinkLoginPresenter get() {
        // Providers are invoked left to right, in the order of the module's parameters. A null
        // presenter throws NullPointerException with the message below rather than being handed to
        // callers.
        MagicLinkLoginPresenter provided = module.provideMagicLinkPresenter(loginStateProvider.get(), sessionProvider.get(), magicLinkProvider.get(), eventBusProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

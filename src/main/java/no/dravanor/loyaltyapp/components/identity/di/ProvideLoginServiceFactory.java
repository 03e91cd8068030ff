/*
 * Supplies a MagicLinkContract by passing the IdentityRepository and EventBus taken from its two
 * providers to AppModule.provideMagicLinkContract. The providers are stored at construction and
 * queried only inside get, once each per call. A null result from the module is rejected before it
 * reaches the caller.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import org.greenrobot.eventbus.EventBus;

public final class ProvideLoginServiceFactory implements Factory<MagicLinkContract> {
    private final AppModule module;

    private final Provider<IdentityRepository> apiProvider;

    private final Provider<EventBus> eventBusProvider;

    public ProvideLoginServiceFactory(AppModule module, Provider<IdentityRepository> apiProvider,
            Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static Factory<MagicLinkContract> create(AppModule module,
            Provider<IdentityRepository> apiProvider, Provider<EventBus> eventBusProvider) {
        return new ProvideLoginServiceFactory(module, apiProvider, eventBusProvider);
    }

    @Override
    public MagicLinkContract get() {
        // The repository is fetched before the event bus, matching the parameter order of the
        // module method. No instance is cached here, so each get builds again through the module.
        MagicLinkContract magicLinkContract = module.provideMagicLinkContract(apiProvider.get(), eventBusProvider.get());
        Preconditions.checkNotNull(magicLinkContract, "Cannot return null from a non-@Nullable @Provides method");
        return magicLinkContract;
    }
}

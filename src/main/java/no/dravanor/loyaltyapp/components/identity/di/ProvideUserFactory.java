/*
 * Builds an InterestsModel, the type that ProvideLoginFactory and ProvideRegistrationFactory also
 * take as a dependency, by passing an EventBus and an AuthManager to
 * AppModule.provideInterestsModel. Both dependencies are pulled from providers only when get runs.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import org.greenrobot.eventbus.EventBus;

public final class ProvideUserFactory implements Factory<InterestsModel> {
    private final AppModule module;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<AuthManager> configProvider;

    public ProvideUserFactory(AppModule module, Provider<EventBus> eventBusProvider,
            Provider<AuthManager> configProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
        this.configProvider = configProvider;
    }

    public static Factory<InterestsModel> create(AppModule module,
            Provider<EventBus> eventBusProvider,
            Provider<AuthManager> configProvider) {
        return new ProvideUserFactory(module, eventBusProvider, configProvider);
    }

    @Override
    public InterestsModel get() {
        // The event bus is fetched before the AuthManager, matching the module method's parameter
        // order. Every get calls the module again, and a null model fails the check on the next
        // line.
        InterestsModel interestsModel = module.provideInterestsModel(eventBusProvider.get(), configProvider.get());
        Preconditions.checkNotNull(interestsModel, "Cannot return null from a non-@Nullable @Provides method");
        return interestsModel;
    }
}

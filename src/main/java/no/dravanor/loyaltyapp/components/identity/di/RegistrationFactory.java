/*
 * Produces a DetailsSelectionView by passing a CustomFieldsView and an EventBus, each taken from
 * its Provider, to IdentityModule2.createRegistrationPresenter.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.profile.model.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.registration.DetailsSelectionView;
import org.greenrobot.eventbus.EventBus;

public final class RegistrationFactory implements Factory<DetailsSelectionView> {
    private final IdentityModule2 module;
    /**
     * Yields the CustomFieldsView, the first of the two module arguments.
     */
    private final Provider<CustomFieldsView> profileProvider;
    private final Provider<EventBus> eventBusProvider;

    public RegistrationFactory(IdentityModule2 module, Provider<CustomFieldsView> profileProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.profileProvider = profileProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static Factory<DetailsSelectionView> create(IdentityModule2 module, Provider<CustomFieldsView> profileProvider, Provider<EventBus> eventBusProvider) {
        return new RegistrationFactory(module, profileProvider, eventBusProvider);
    }

    @Override
    public DetailsSelectionView get() {
        // The CustomFieldsView provider is queried before the EventBus provider. A throw from the
        // first skips both the second and the module call. A null view from the module throws
        // NullPointerException.
        DetailsSelectionView provided = module.createRegistrationPresenter(profileProvider.get(), eventBusProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

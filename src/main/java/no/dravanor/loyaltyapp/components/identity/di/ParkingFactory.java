/*
 * Builds a LicensePlatesPresenter by calling IdentityModule2.createParkingPresenter with a
 * LicensePlatesContract, a FormConfig, a CustomFieldsView and an EventBus. Each is read from its
 * Provider when get() runs, not at construction, and the result must be non-null.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.parking.LicensePlatesPresenter;
import no.dravanor.loyaltyapp.components.identity.parking.licenseplates.LicensePlatesContract;
import no.dravanor.loyaltyapp.components.identity.profile.model.CustomFieldsView;
import org.greenrobot.eventbus.EventBus;

public final class ParkingFactory implements Factory<LicensePlatesPresenter> {
    private final IdentityModule2 module;
    /**
     * Supplies the LicensePlatesContract, the first argument to createParkingPresenter.
     */
    private final Provider<LicensePlatesContract> parkingProvider;
    private final Provider<FormConfig> sessionProvider;
    /**
     * Supplies the CustomFieldsView, passed third, after the FormConfig.
     */
    private final Provider<CustomFieldsView> profileProvider;
    private final Provider<EventBus> eventBusProvider;

    public ParkingFactory(IdentityModule2 module, Provider<LicensePlatesContract> parkingProvider, Provider<FormConfig> sessionProvider, Provider<CustomFieldsView> profileProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.parkingProvider = parkingProvider;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static Factory<LicensePlatesPresenter> create(IdentityModule2 module, Provider<LicensePlatesContract> parkingProvider, Provider<FormConfig> sessionProvider, Provider<CustomFieldsView> profileProvider, Provider<EventBus> eventBusProvider) {
        return new ParkingFactory(module, parkingProvider, sessionProvider, profileProvider, eventBusProvider);
    }

    @Override
    public LicensePlatesPresenter get() {
        // Every get() queries all four providers again, left to right, and makes a new module
        // call. If a provider throws, the providers after it and the module are skipped. A null
        // presenter throws NullPointerException.
        LicensePlatesPresenter provided = module.createParkingPresenter(parkingProvider.get(), sessionProvider.get(), profileProvider.get(), eventBusProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

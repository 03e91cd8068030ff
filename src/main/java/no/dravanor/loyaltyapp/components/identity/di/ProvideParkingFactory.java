/*
 * Creates the LicensePlatesContract through AppModule.provideLicensePlatesContract from an
 * IdentityRepository, an AuthManager and a FormConfig. The constructor and create only capture the
 * module and the providers, so the dependencies are resolved afresh from their providers on every
 * get. A null result is then rejected with a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.parking.licenseplates.LicensePlatesContract;

public final class ProvideParkingFactory implements Factory<LicensePlatesContract> {
    private final AppModule module;

    private final Provider<IdentityRepository> apiProvider;

    private final Provider<AuthManager> configProvider;

    private final Provider<FormConfig> configProvider2;

    /**
     * No argument is validated here; a null module or provider is detected only when get
     * dereferences it.
     */
    public ProvideParkingFactory(AppModule module, Provider<IdentityRepository> apiProvider,
            Provider<AuthManager> configProvider, Provider<FormConfig> configProvider2) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
        this.configProvider2 = configProvider2;
    }

    public static Factory<LicensePlatesContract> create(AppModule module,
            Provider<IdentityRepository> apiProvider,
            Provider<AuthManager> configProvider, Provider<FormConfig> configProvider2) {
        return new ProvideParkingFactory(module, apiProvider, configProvider, configProvider2);
    }

    @Override
    public LicensePlatesContract get() {
        // The three providers are queried left to right, in the order the module method expects
        // them.
        LicensePlatesContract licensePlatesContract = module.provideLicensePlatesContract(apiProvider.get(), configProvider.get(), configProvider2.get());
        Preconditions.checkNotNull(licensePlatesContract, "Cannot return null from a non-@Nullable @Provides method");
        return licensePlatesContract;
    }
}

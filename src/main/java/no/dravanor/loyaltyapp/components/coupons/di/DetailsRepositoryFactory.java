/*
 * Supplies an ActivationLoaderCache by resolving a CouponsManager and passing it to
 * CouponsModule.provideDetailsRepository. That method constructs a new cache on each call, so
 * every get returns a separate ActivationLoaderCache.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.details.h0.ActivationLoaderCache;

public final class DetailsRepositoryFactory implements Factory<ActivationLoaderCache> {
    private final CouponsModule module;

    private final Provider<CouponsManager> managerProvider;

    public DetailsRepositoryFactory(
            CouponsModule module,
            Provider<CouponsManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public ActivationLoaderCache get() {
        // A null result throws NullPointerException with this message instead of reaching the
        // caller.
        return Preconditions.checkNotNull(
                module.provideDetailsRepository(managerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivationLoaderCache> create(
            CouponsModule module,
            Provider<CouponsManager> managerProvider) {
        return new DetailsRepositoryFactory(module, managerProvider);
    }
}

/*
 * Dependency factory that builds a DmpClient around whatever service its provider yields.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DmpClientFactory implements Factory<DmpClient> {

    private final Provider<DmpService> dmpServiceProvider;

    public DmpClientFactory(Provider<DmpService> dmpServiceProvider) {
        this.dmpServiceProvider = dmpServiceProvider;
    }

    public static Factory<DmpClient> create(Provider<DmpService> dmpServiceProvider) {
        return new DmpClientFactory(dmpServiceProvider);
    }

    @Override
    public DmpClient get() {
        // Each call makes a new client and asks the provider again; the component wraps this
        // factory in DoubleCheck, so only one client is built there.
        return new DmpClient(dmpServiceProvider.get());
    }
}

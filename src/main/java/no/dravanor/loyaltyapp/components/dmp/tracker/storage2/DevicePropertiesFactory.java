/*
 * Supplies DeviceProperties to Dagger, wrapping whatever SystemInfo the provider returns; each
 * get() call builds a new wrapper, and whether the SystemInfo is shared depends on the provider's
 * scope.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DevicePropertiesFactory implements Factory<DeviceProperties> {
    private final Provider<SystemInfo> systemInfoProvider;

    public DevicePropertiesFactory(Provider<SystemInfo> systemInfoProvider) {
        this.systemInfoProvider = systemInfoProvider;
    }

    @Override
    public DeviceProperties get() {
        return new DeviceProperties(systemInfoProvider.get());
    }

    public static Factory<DeviceProperties> create(Provider<SystemInfo> systemInfoProvider) {
        return new DevicePropertiesFactory(systemInfoProvider);
    }
}

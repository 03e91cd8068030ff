/*
 * Supplies SystemInfo to Dagger from the provided Context; each get() constructs a new instance,
 * repeating the package lookup and the display metrics read done in the constructor.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage2;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SystemInfoFactory implements Factory<SystemInfo> {
    private final Provider<Context> contextProvider;

    public SystemInfoFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SystemInfo get() {
        return new SystemInfo(contextProvider.get());
    }

    public static Factory<SystemInfo> create(Provider<Context> contextProvider) {
        return new SystemInfoFactory(contextProvider);
    }
}

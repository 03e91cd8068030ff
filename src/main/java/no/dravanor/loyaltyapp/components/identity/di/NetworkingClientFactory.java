/*
 * Supplies a ConnectivityChecker for Dagger by resolving a Context Provider and passing that
 * Context to AppModule.provideConnectivityChecker, once per get() call.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

public final class NetworkingClientFactory implements Factory<ConnectivityChecker> {
    private final AppModule module;
    private final Provider<Context> context;

    public NetworkingClientFactory(AppModule module, Provider<Context> context) {  
        this.module = module;
        this.context = context;
    }

    public static Factory<ConnectivityChecker> create(AppModule module, Provider<Context> context) {  
        return new NetworkingClientFactory(module, context);
    }

    @Override
    public ConnectivityChecker get() {
        // The checker gets whichever Context the Provider yields; this factory caches no Context.
        ConnectivityChecker connectivityChecker = module.provideConnectivityChecker(context.get());
        // A null result throws NullPointerException here.
        if (connectivityChecker == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return connectivityChecker;
    }
}

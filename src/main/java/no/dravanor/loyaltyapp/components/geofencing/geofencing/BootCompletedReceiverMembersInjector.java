/*
 * Dagger members injector that sets a BootCompletedReceiver's orchestrator field from a provider
 * of GeofencingRefresher. create wraps the provider, and injectMembers must run on a non-null
 * receiver before that field is read.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootCompletedReceiverMembersInjector implements MembersInjector<BootCompletedReceiver> {
    private final Provider<GeofencingRefresher> orchestratorProvider;

    public BootCompletedReceiverMembersInjector(Provider<GeofencingRefresher> orchestratorProvider) {
        this.orchestratorProvider = orchestratorProvider;
    }

    public static MembersInjector<BootCompletedReceiver> create(Provider<GeofencingRefresher> orchestratorProvider) {
        return new BootCompletedReceiverMembersInjector(orchestratorProvider);
    }

    @Override
    public void injectMembers(BootCompletedReceiver receiver) {
        if(receiver == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Asks the provider on every injection; whether each call yields the same refresher
            // depends on how the provider is bound.
            receiver.orchestrator = this.orchestratorProvider.get();
        }
    }
}

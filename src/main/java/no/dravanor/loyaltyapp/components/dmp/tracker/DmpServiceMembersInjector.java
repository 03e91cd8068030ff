/*
 * Fills the client, eventStore and config fields of a DmpService from their providers.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import javax.inject.Provider;

import dagger.MembersInjector;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpClient;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.event.EventStore;

/**
 * Injects the API client, the event store and the config into the service.
 */
public final class DmpServiceMembersInjector implements MembersInjector<DmpService> {
	private final Provider<DmpClient> clientProvider;
	private final Provider<EventStore> eventStoreProvider;
	private final Provider<DmpConfig> configProvider;

	public DmpServiceMembersInjector(Provider<DmpClient> clientProvider,
			Provider<EventStore> eventStoreProvider, Provider<DmpConfig> configProvider) {
		this.clientProvider = clientProvider;
		this.eventStoreProvider = eventStoreProvider;
		this.configProvider = configProvider;
	}

	public static MembersInjector<DmpService> create(Provider<DmpClient> clientProvider,
			Provider<EventStore> eventStoreProvider, Provider<DmpConfig> configProvider) {
		return new DmpServiceMembersInjector(clientProvider, eventStoreProvider, configProvider);
	}

	@Override
	public void injectMembers(DmpService instance) {
		// A null service is rejected with a NullPointerException before any provider is asked.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each call asks every provider again, so whether a service gets shared or new objects
		// depends on the providers, not on this injector. The fields are set in declaration order,
		// and one provider that throws leaves the later fields unset.
		instance.client = clientProvider.get();
		instance.eventStore = eventStoreProvider.get();
		instance.config = configProvider.get();
	}
}

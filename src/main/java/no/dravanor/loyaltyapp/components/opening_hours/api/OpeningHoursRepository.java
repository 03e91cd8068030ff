/*
 * Serves the mall's opening hours by handing the inherited withCache helper this repository's
 * cache and a factory for the service call. The cache is created once per repository and is
 * emptied here only through clearCache.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api;

import no.dravanor.loyaltyapp.components.networking2.AvailabilityDataSource;
import no.dravanor.loyaltyapp.components.networking2.Cache;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;
import no.dravanor.loyaltyapp.components.opening_hours.api.model.MallOpeningHours;

public class OpeningHoursRepository extends AvailabilityDataSource {
	private final OpeningHoursService service;
	private final Cache<MallOpeningHours> cache;

	public OpeningHoursRepository(ConnectivityChecker checker, OpeningHoursService service) {
		super(checker);
		this.service = service;
		cache = createCache();
	}

	public rx.Observable<MallOpeningHours> getOpeningHours() {
		// The service call is wrapped in a factory instead of being made here, so a request is
		// created only when that factory is called.
		return withCache(cache, ShoppingMallCallFactory.create(service));
	}

	public void clearCache() {
		cache.clear();
	}
}

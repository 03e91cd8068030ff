/*
 * Zero-argument function that calls the service's getShoppingMall each time it runs and returns
 * that Observable as an untyped object.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api;

import rx.functions.Func0;

final class ShoppingMallCallFactory implements Func0 {
	private final OpeningHoursService service;

	private ShoppingMallCallFactory(OpeningHoursService service) {
		this.service = service;
	}

	public static Func0 create(OpeningHoursService service) {
		return new ShoppingMallCallFactory(service);
	}

	@Override
	public Object call() {
		return service.getShoppingMall();
	}
}

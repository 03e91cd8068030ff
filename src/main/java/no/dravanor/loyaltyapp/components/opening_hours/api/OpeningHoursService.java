/*
 * Retrofit interface that fetches mall opening hours with one GET on the root path.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api;

import no.dravanor.loyaltyapp.components.opening_hours.api.model.MallOpeningHours;

import retrofit2.http.GET;

public interface OpeningHoursService {
	@GET("/")
	rx.Observable<MallOpeningHours> getShoppingMall();
}

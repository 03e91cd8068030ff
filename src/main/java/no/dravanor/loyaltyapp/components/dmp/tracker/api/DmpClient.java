/*
 * Thin wrapper that forwards an events bulk to the Retrofit service and returns its Observable
 * unchanged, so callers never touch the service directly.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import retrofit2.Response;

public final class DmpClient {

    private final DmpService service;

    public DmpClient(DmpService service) {
        this.service = service;
    }

    public rx.Observable<Response<Void>> postEvents(EventsBulk eventsBulk) {
        return service.postEvents(eventsBulk);
    }
}

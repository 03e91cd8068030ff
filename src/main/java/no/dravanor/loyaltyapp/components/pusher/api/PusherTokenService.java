/*
 * Sends a device push token to the backend by wrapping it in a TokenUpdateRequest; the Single
 * returned by the API performs the PUT only when subscribed. The connectivity checker is passed
 * only to the AvailabilityDataSource parent.
 */
package no.dravanor.loyaltyapp.components.pusher.api;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.networking2.AvailabilityDataSource;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;
import no.dravanor.loyaltyapp.components.pusher.api.model.TokenUpdateRequest;

public class PusherTokenService extends AvailabilityDataSource {

    private final PusherApi api;

    public PusherTokenService(ConnectivityChecker connectivityChecker, PusherApi api) {
        super(connectivityChecker);
        this.api = api;
    }

    public Single<ResponseBody> updateToken(String token) {
        timber.log.Timber.d("Update token: " + token);
        return api.updateToken(new TokenUpdateRequest(token));
    }

}

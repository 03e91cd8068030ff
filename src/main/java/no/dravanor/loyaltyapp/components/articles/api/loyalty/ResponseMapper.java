/*
 * Stateless function used with flatMap that converts a Retrofit response wrapping an ApiResponse
 * into a response holding just the item list.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

import no.dravanor.loyaltyapp.components.networking2.image.ApiResponse;

import retrofit2.Response;

final class ResponseMapper implements Func1 {
    /**
     * One shared instance suffices because call keeps no state between invocations.
     */
    private static final ResponseMapper INSTANCE = new ResponseMapper();

    private ResponseMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        Response responseStatus = (Response) o;
        // A 2xx status copies getItems into a new ArrayList. Any other status keeps its code and
        // error body and drops the body.
        return Observable.just(responseStatus.isSuccessful() ? Response.success(new ArrayList(((ApiResponse)responseStatus.body()).getItems())) : Response.error(responseStatus.code(), responseStatus.errorBody()));
    }
}

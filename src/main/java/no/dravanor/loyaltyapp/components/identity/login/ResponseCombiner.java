/*
 * Combines the three zipped follow-up responses with the authentication response it holds into one
 * LoginContract.LoginResponses. Their order, user, then translations, then member schema, follows
 * the order of the observables given to zip.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import retrofit2.Response;

final class ResponseCombiner implements rx.functions.Func3 {
    private final Response response;

    private ResponseCombiner(Response response) {
        this.response = response;
    }

    public static rx.functions.Func3 create(Response response) {
        return new ResponseCombiner(response);
    }

    @Override public Object call(Object userResponse, Object tokenResponse, Object memberSchemaResponse) {
        // The held authentication response is always placed last, after the three zipped ones.
        return new LoginContract.LoginResponses((Response) userResponse, (Response) tokenResponse, (Response) memberSchemaResponse, response);
    }
}

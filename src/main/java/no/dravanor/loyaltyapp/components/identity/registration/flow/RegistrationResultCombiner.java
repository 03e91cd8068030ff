/*
 * Supplies the one stateless zip function used by RegistrationPresenter.createObservable. Argument
 * order matters: the first argument is cast to the schema response and the second to the
 * translations response, so it must be zipped with the schema request first.
 */
package no.dravanor.loyaltyapp.components.identity.registration.flow;

import okhttp3.ResponseBody;

import rx.functions.Func2;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

import retrofit2.Response;

// Pairs the member schema response with the schema translations response.
final class RegistrationResultCombiner implements Func2 {

    /**
     * The combiner holds no state, so one shared instance serves every zip.
     */
    private static final RegistrationResultCombiner instance = new RegistrationResultCombiner();

    private RegistrationResultCombiner() {
    }

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object schemaResponse, Object detailsResponse) {
        // The casts assume the zip order schema first, translations second; swapped sources would
        // fail with a ClassCastException when the body is used.
        return new RegistrationContract.RegistrationResult((Response<MemberSchemaRRO>) schemaResponse, (Response<ResponseBody>) detailsResponse);
    }
}

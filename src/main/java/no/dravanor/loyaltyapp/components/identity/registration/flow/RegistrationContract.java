/*
 * Declares the schema-loading operation with its callback, and the result object that pairs the
 * member schema response with the schema translations response. RegistrationPresenter fills this
 * result and checks both responses before reporting.
 */
package no.dravanor.loyaltyapp.components.identity.registration.flow;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

import retrofit2.Response;

public interface RegistrationContract {

    void register(RegistrationCallback callback);

    interface RegistrationCallback {
        void onSuccess(MemberSchemaRRO member);
        void error(Throwable error);
    }

    class RegistrationResult {

        /**
         * Both fields hold raw Retrofit responses, so each one's isSuccessful must be checked
         * before its body is read.
         */
        public Response<ResponseBody> detailsResponse;
        public Response<MemberSchemaRRO> schemaResponse;

        /**
         * The constructor takes the schema response first and the translations response second,
         * matching the argument order used by the zip combiner.
         */
        public RegistrationResult(Response<MemberSchemaRRO> schemaResponse, Response<ResponseBody> detailsResponse) {
            this.detailsResponse = detailsResponse;
            this.schemaResponse = schemaResponse;
        }
    }
}

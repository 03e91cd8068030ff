/*
 * Sync entry point, the events its implementation posts, and the bundle that carries the zipped
 * responses to the result handlers.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

import retrofit2.Response;

public interface ProfileSyncRequest {

    void sync();

    /**
     * Unlike the fields of the other events, error is not final, so subscribers can reassign it.
     */
    class SyncErrorEvent {
        public Throwable error;
        public SyncErrorEvent(Throwable error) {
            this.error = error;
        }
    }

    /**
     * Carries the schema and user bodies from a fully successful sync.
     */
    class SyncSuccessEvent {
        public final MemberSchemaRRO member;
        public final UserRRO user;

        public SyncSuccessEvent(MemberSchemaRRO member, UserRRO user) {
            this.member = member;
            this.user = user;
        }
    }

    class SyncTokenExpiredEvent {}

    class SyncResponseBundle {
        public Response<MemberSchemaRRO> memberResponse;
        public Response<UserRRO> userResponse;
        public Response<okhttp3.ResponseBody> consentsResponse;

        /**
         * Two-response form used by ConsentsCombiner; consentsResponse stays null, so any code
         * that reads it needs a bundle built with the three-response form.
         */
        public SyncResponseBundle(Response<MemberSchemaRRO> memberResponse, Response<UserRRO> userResponse) {
            this.memberResponse = memberResponse;
            this.userResponse = userResponse;
        }

        /**
         * Three-response form used by ThreeResponseCombiner; consentsResponse holds the raw schema
         * translations body.
         */
        public SyncResponseBundle(Response<okhttp3.ResponseBody> consentsResponse,
                                  Response<MemberSchemaRRO> memberResponse,
                                  Response<UserRRO> userResponse) {

            this.consentsResponse = consentsResponse;
            this.memberResponse = memberResponse;
            this.userResponse = userResponse;
        }
    }

}

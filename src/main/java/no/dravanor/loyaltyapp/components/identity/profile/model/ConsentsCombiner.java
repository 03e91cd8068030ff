/*
 * Shared stateless zip function that pairs the user response with the member schema response in
 * one SyncResponseBundle.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest.SyncResponseBundle;

import retrofit2.Response;

final class ConsentsCombiner implements rx.functions.Func2 {

    private static final ConsentsCombiner instance = new ConsentsCombiner();

    private ConsentsCombiner() {
    }

    public static rx.functions.Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o, Object o2) {
        // Zip passes the arguments in subscription order (user first, schema second), but the
        // constructor takes the schema first, so the two are swapped here.
        return new SyncResponseBundle((Response<MemberSchemaRRO>) o2, (Response<UserRRO>)o);
    }
}

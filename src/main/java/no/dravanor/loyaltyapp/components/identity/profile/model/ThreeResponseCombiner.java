/*
 * Shared stateless zip function that builds a SyncResponseBundle from the member, translations and
 * schema responses.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest.SyncResponseBundle;

import retrofit2.Response;

final class ThreeResponseCombiner implements rx.functions.Func3 {

    private static final ThreeResponseCombiner instance = new ThreeResponseCombiner();

    private ThreeResponseCombiner() {
    }

    public static rx.functions.Func3 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o, Object o2, Object o3) {
        // Zip passes member, translations, schema, but the constructor takes translations, schema,
        // member, so the arguments are reordered here.
        return new SyncResponseBundle((Response<okhttp3.ResponseBody>) o2, (Response<MemberSchemaRRO>) o3, (Response<UserRRO>) o);
    }
}

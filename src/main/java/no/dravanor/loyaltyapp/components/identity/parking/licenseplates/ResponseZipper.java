/*
 * Combining function for Observable.zip that packs two responses into a SyncResponseBundle. It
 * holds no state, so one shared instance serves every request.
 */
package no.dravanor.loyaltyapp.components.identity.parking.licenseplates;

import rx.functions.Func2;

import retrofit2.Response;

import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest.SyncResponseBundle;

final class ResponseZipper implements Func2 {

    private static final ResponseZipper INSTANCE = new ResponseZipper();

    public static Func2 getInstance() {
        return INSTANCE;
    }

    private ResponseZipper() {
    }

    @Override
    public Object call(Object obj, Object obj2) {
        // With the presenter's zip, obj2 is the schema response and goes first, followed by the
        // member response.
        return new SyncResponseBundle((Response) obj2, (Response) obj);
    }
}

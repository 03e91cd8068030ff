package no.dravanor.loyaltyapp.components.pusher;

import com.google.firebase.iid.InstanceIdResult;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Source of this install's push instance id and token; FirebaseInstanceIdProvider asks Firebase.
 */
public interface InstanceIdProvider {

    /** The current instance id and push token, looked up on subscription. */
    Single<InstanceIdResult> getInstanceIdSingle();

    /** Deletes the instance id, so its push token stops working. */
    Completable removeInstanceId();
}

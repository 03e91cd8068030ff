/*
 * Runs once for each subscription to the instance-ID Single. It starts Firebase's asynchronous
 * getInstanceId task and attaches a failure listener and a success listener, each bound to this
 * subscription's emitter. The Single therefore ends with exactly one of the two outcomes.
 */
package no.dravanor.loyaltyapp.components.pusher.firebase;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final class InstanceIdSubscriber implements SingleOnSubscribe<InstanceIdResult> {
    /**
     * Holds no state, so one shared instance is reused for every subscription.
     */
    public static final InstanceIdSubscriber INSTANCE = new InstanceIdSubscriber();

    @Override
    final public void subscribe(SingleEmitter<InstanceIdResult> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(firebaseInstanceId, "FirebaseInstanceId.getInstance()");
        Task task = firebaseInstanceId.getInstanceId();
        // Listeners added without an executor are called on the main thread once the task
        // completes, whichever thread subscribed.
        task.addOnFailureListener(new InstanceIdFailureListener(emitter));
        task.addOnSuccessListener(new InstanceIdSuccessListener(emitter));
    }
}

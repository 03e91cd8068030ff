/*
 * Passes a failed instance-ID task's exception to the Single emitter of the subscription that
 * started it.
 */
package no.dravanor.loyaltyapp.components.pusher.firebase;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

final class InstanceIdFailureListener implements OnFailureListener {
    final SingleEmitter emitter;

    InstanceIdFailureListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    final public void onFailure(Exception exc) {
        Intrinsics.checkParameterIsNotNull(exc, "it");
        // tryOnError drops the error if the subscriber has already disposed, instead of routing it
        // to RxJava's global error handler.
        emitter.tryOnError(exc);
    }
}

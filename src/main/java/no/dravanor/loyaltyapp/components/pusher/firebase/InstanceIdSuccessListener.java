/*
 * Passes a successful instance-ID result to the Single emitter of the subscription that started
 * the task.
 */
package no.dravanor.loyaltyapp.components.pusher.firebase;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

final class InstanceIdSuccessListener<TResult> implements OnSuccessListener<InstanceIdResult> {
    final SingleEmitter emitter;

    InstanceIdSuccessListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    final public void onSuccess(InstanceIdResult result) {
        SingleEmitter emitter = this.emitter;
        Intrinsics.checkExpressionValueIsNotNull(emitter, "emitter");
        // Skips delivery when the subscriber disposed before the task finished, so a cancelled
        // request gets no value.
        if (!emitter.isDisposed()) {
            this.emitter.onSuccess(result);
        }
    }
}

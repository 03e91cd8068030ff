/*
 * Adapts a no-argument Kotlin function to an RxJava Action so Completable.fromAction can run it.
 * Anything the function throws escapes run and becomes the Completable's error.
 */
package no.dravanor.loyaltyapp.components.pusher.firebase;

import io.reactivex.functions.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class RemoveInstanceIdAction implements Action {
    private final Function0<Unit> callback;

    RemoveInstanceIdAction(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    final public void run() {
        // The Unit result is only checked for non-null and then discarded.
        Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(), "invoke(...)");
    }
}

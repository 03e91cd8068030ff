/*
 * Rx error handler that turns any Throwable from a submit stream into a call to
 * SubmitCallback.onInvalid, so the callback never receives the Throwable itself.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import rx.functions.Action1;

final class CallbackErrorAction implements Action1<Throwable> {

    private final ProfileSubmitView.SubmitCallback callback;

    private CallbackErrorAction(ProfileSubmitView.SubmitCallback callback) {
        this.callback = callback;
    }

    /**
     * Static factory that returns the handler as a plain Action1, so callers never depend on the
     * concrete class.
     */
    public static Action1<Throwable> create(ProfileSubmitView.SubmitCallback callback) {
        return new CallbackErrorAction(callback);
    }

    @Override
    public void call(Throwable throwable) {
        callback.onInvalid();
    }

}

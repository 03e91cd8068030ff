/*
 * Rx error callback that hands each stream error to its MemberExistenceTask, which posts it as a
 * FailureEvent.
 */
package no.dravanor.loyaltyapp.components.identity.login.presenter;

import rx.functions.Action1;

final class ThrowableAction implements Action1<Throwable> {
    private final MemberExistenceTask task;

    private ThrowableAction(MemberExistenceTask task) {
        this.task = task;
    }

    public static Action1<Throwable> create(MemberExistenceTask task) {
        return new ThrowableAction(task);
    }

    @Override
    public void call(Throwable res) {
        this.task.onMemberExistenceError(res);
    }
}

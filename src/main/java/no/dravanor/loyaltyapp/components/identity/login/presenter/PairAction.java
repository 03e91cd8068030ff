/*
 * Rx success callback that forwards each paired response to the onMemberExistenceResponse method
 * of its MemberExistenceTask; instances come only from create.
 */
package no.dravanor.loyaltyapp.components.identity.login.presenter;

import android.util.Pair;

import no.dravanor.loyaltyapp.components.identity.api.rro.MemberExistRRO;

import retrofit2.Response;
import rx.functions.Action1;

final class PairAction implements Action1<Pair<Response<MemberExistRRO>, String>> {
    private final MemberExistenceTask task;

    private PairAction(MemberExistenceTask task) {
        this.task = task;
    }

    public static Action1<Pair<Response<MemberExistRRO>, String>> create(MemberExistenceTask task) {
        return new PairAction(task);
    }

    @Override
    public void call(Pair<Response<MemberExistRRO>, String> res) {
        this.task.onMemberExistenceResponse(res);
    }
}

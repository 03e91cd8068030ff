/*
 * Rx map function that pairs each member-existence response with the email its MemberExistenceTask
 * holds when the response is mapped.
 */
package no.dravanor.loyaltyapp.components.identity.login.presenter;

import android.util.Pair;

import no.dravanor.loyaltyapp.components.identity.api.rro.MemberExistRRO;

import retrofit2.Response;
import rx.functions.Func1;

final class ResponseToPairFunc implements Func1<Response<MemberExistRRO>, Pair<Response<MemberExistRRO>, String>> {
    private final MemberExistenceTask task;

    private ResponseToPairFunc(MemberExistenceTask task) {
        this.task = task;
    }

    public static Func1<Response<MemberExistRRO>, Pair<Response<MemberExistRRO>, String>> create(MemberExistenceTask task) {
        return new ResponseToPairFunc(task);
    }

    @Override
    public Pair<Response<MemberExistRRO>, String> call(Response<MemberExistRRO> res) {
        // The email is read now, not when the request was made, so a later onEmailChecked on the
        // same task changes what is paired here.
        return new Pair(res, this.task.email);
    }
}

/*
 * Checks whether the logged-in user holds every consent that the member schema marks as visible in
 * the profile. checkConsents stores the callback and subscribes to a zip of the user request and
 * the member schema request. ConsentResultAction and ConsentErrorAction route the outcome into
 * handleResult or emitError. When either response failed the result is onError; otherwise each
 * schema consent is checked against the user's consents, and the first missing one ends the scan
 * with onConsentMissing.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest.SyncResponseBundle;
import no.dravanor.loyaltyapp.components.identity.request.ScheduledRequest;

import retrofit2.Response;

public class ConsentsSyncOperation extends ScheduledRequest<SyncResponseBundle> implements ConsentChecker {

    /**
     * Set by each checkConsents call and read on every result path, so a second call made before
     * the first finishes redirects both outcomes to the newer callback.
     */
    private ConsentCheckCallback callback;
    private AuthManager authenticator;
    private IdentityRepository identityManager;

    public ConsentsSyncOperation(AuthManager authenticator, IdentityRepository identityManager) {
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.authenticator = authenticator;
        this.identityManager = identityManager;
    }

    private void execute(rx.Observable<SyncResponseBundle> observable) {
        observable.subscribe(ConsentResultAction.create(this),
                ConsentErrorAction.create(this));
    }

    /**
     * The throwable is dropped; the callback only learns that something failed.
     */
    final void emitError(Throwable e) {
        callback.onError();
    }

    final void handleResult(SyncResponseBundle responseBundle) {
        final Response<UserRRO> user = responseBundle.userResponse;
        final Response<MemberSchemaRRO> member = responseBundle.memberResponse;
        if (!user.isSuccessful() || !member.isSuccessful()) {
            callback.onError();
            return;
        }
        checkConsents(user, member);
    }

    private void checkConsents(Response<UserRRO> user, Response<MemberSchemaRRO> member) {
        UserConsentsRRO userConsents = user.body().getConsents();
        // Example: schema consents {a: visible, b: hidden} and user consents {b}; a is visible and
        // not held by the user, so the scan stops with onConsentMissing.
        for (Map.Entry<String, Object> consent : member.body().getConsents().entrySet()) {
            if (isVisibleInProfile(consent.getValue())) {
                if (!containsConsent(consent.getKey(), userConsents)) {
                    callback.onConsentMissing();
                    return;
                }
            }
        }
        callback.onSuccess();
    }

    private boolean isVisibleInProfile(Object o) {
        try {
            // A map without a show_in_profile entry yields null, and unboxing it for the return
            // throws; a value that is not a LinkedTreeMap throws a ClassCastException. Both cases
            // fall into the catch and count as visible.
            return (Boolean) ((com.google.gson.internal.LinkedTreeMap) o).get("show_in_profile");
        } catch (Exception e) {
            return true;
        }
    }

    private boolean containsConsent(String key, UserConsentsRRO consents) {
        // Linear scan that compares keys only; the value of the user's consent is never looked at.
        for (Map.Entry entry : consents.getConsents().entrySet()) {
            if (entry.getKey().equals(key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void checkConsents(ConsentCheckCallback callback) {
        this.callback = callback;
        execute(observe());
    }

    @Override
    protected rx.Observable<SyncResponseBundle> createObservable() {
        return rx.Observable.zip(
                identityManager.getMember(authenticator.getAccessToken()),
                identityManager.getMemberSchema(),
                ConsentsCombiner.getInstance());
    }
}

/*
 * Rx success handler that passes each emitted SyncResponseBundle to
 * ProfileSyncOperation.handleResult; the raw Action1 makes the cast unchecked, so any other value
 * fails at run time.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

final class ProfileSyncResultAction implements rx.functions.Action1 {

    private final ProfileSyncOperation operation;

    private ProfileSyncResultAction(ProfileSyncOperation operation) {
        this.operation = operation;
    }

    public static rx.functions.Action1 create(ProfileSyncOperation operation) {
        return new ProfileSyncResultAction(operation);
    }

    public void call(Object obj) {
        operation.handleResult((ProfileSyncRequest.SyncResponseBundle) obj);
    }
}

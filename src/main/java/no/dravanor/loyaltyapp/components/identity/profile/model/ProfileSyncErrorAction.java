/*
 * Rx error handler that hands a failed subscription's Throwable to a ProfileSyncOperation, which
 * posts it as a SyncErrorEvent on its EventBus.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

final class ProfileSyncErrorAction implements rx.functions.Action1 {

    private final ProfileSyncOperation operation;

    private ProfileSyncErrorAction(ProfileSyncOperation operation) {
        this.operation = operation;
    }

    public static rx.functions.Action1 create(ProfileSyncOperation operation) {
        return new ProfileSyncErrorAction(operation);
    }

    public void call(Object obj) {
        operation.emitError((Throwable) obj);
    }
}

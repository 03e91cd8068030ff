package no.dravanor.loyaltyapp.components.identity.profile.model;

/**
 * Sends stream errors to ProfileSyncOperation, which posts a SyncErrorEvent.
 */
final class ProfileSyncErrorAction implements l.n.b_2 {

    private final ProfileSyncOperation operation;

    private ProfileSyncErrorAction(ProfileSyncOperation operation) {
        this.operation = operation;
    }

    public static l.n.b_2 create(ProfileSyncOperation operation) {
        return new ProfileSyncErrorAction(operation);
    }

    public void call(Object obj) {
        operation.emitError((Throwable) obj);
    }
}

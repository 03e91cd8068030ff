package no.dravanor.loyaltyapp.components.identity.profile.model;

/**
 * Sends the three-response bundle to ProfileSyncOperation.handleResult.
 */
final class ProfileSyncResultAction implements l.n.b_2 {

    private final ProfileSyncOperation operation;

    private ProfileSyncResultAction(ProfileSyncOperation operation) {
        this.operation = operation;
    }

    public static l.n.b_2 create(ProfileSyncOperation operation) {
        return new ProfileSyncResultAction(operation);
    }

    public void call(Object obj) {
        operation.handleResult((ProfileSyncRequest.SyncResponseBundle) obj);
    }
}

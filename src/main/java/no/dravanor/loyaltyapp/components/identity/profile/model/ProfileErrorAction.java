package no.dravanor.loyaltyapp.components.identity.profile.model;

/**
 * Sends stream errors to ProfileRefreshOperation.emitError unchanged.
 */
final class ProfileErrorAction implements l.n.b_2 {

    private final ProfileRefreshOperation operation;

    private ProfileErrorAction(ProfileRefreshOperation operation) {
        this.operation = operation;
    }

    public static l.n.b_2 create(ProfileRefreshOperation operation) {
        return new ProfileErrorAction(operation);
    }

    public void call(Object obj) {
        operation.emitError((Throwable) obj);
    }
}

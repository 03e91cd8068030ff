package no.dravanor.loyaltyapp.components.identity.profile.model;

import retrofit2.Response;

/**
 * Adapts the untyped subscriber action to handleResult; the cast assumes the stream emits Response
 * values.
 */
final class ProfileResponseAction implements l.n.b_2 {

    private final ProfileRefreshOperation operation;

    private ProfileResponseAction(ProfileRefreshOperation operation) {
        this.operation = operation;
    }

    public static l.n.b_2 create(ProfileRefreshOperation operation) {
        return new ProfileResponseAction(operation);
    }

    public void call(Object obj) {
        operation.handleResult((Response) obj);
    }
}

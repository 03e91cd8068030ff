/*
 * Rx success handler that casts each emitted value to a raw Response and passes it to
 * ProfileRefreshOperation.handleResult, where its status code is checked.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import retrofit2.Response;

final class ProfileResponseAction implements rx.functions.Action1 {

    private final ProfileRefreshOperation operation;

    private ProfileResponseAction(ProfileRefreshOperation operation) {
        this.operation = operation;
    }

    public static rx.functions.Action1 create(ProfileRefreshOperation operation) {
        return new ProfileResponseAction(operation);
    }

    public void call(Object obj) {
        operation.handleResult((Response) obj);
    }
}

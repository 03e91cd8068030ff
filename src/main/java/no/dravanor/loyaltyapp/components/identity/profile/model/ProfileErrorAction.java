/*
 * Rx error handler that hands a failed subscription's Throwable to a ProfileRefreshOperation,
 * which posts it as an ErrorEvent on its EventBus.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

final class ProfileErrorAction implements rx.functions.Action1 {

    private final ProfileRefreshOperation operation;

    private ProfileErrorAction(ProfileRefreshOperation operation) {
        this.operation = operation;
    }

    public static rx.functions.Action1 create(ProfileRefreshOperation operation) {
        return new ProfileErrorAction(operation);
    }

    public void call(Object obj) {
        operation.emitError((Throwable) obj);
    }
}

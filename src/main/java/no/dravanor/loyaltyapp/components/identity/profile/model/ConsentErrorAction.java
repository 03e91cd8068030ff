/*
 * Rx error handler that hands a failed subscription's Throwable to a ConsentsSyncOperation, so the
 * operation can report the failure through its consent callback.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

final class ConsentErrorAction implements rx.functions.Action1 {

    private final ConsentsSyncOperation operation;

    private ConsentErrorAction(ConsentsSyncOperation operation) {
        this.operation = operation;
    }

    public static rx.functions.Action1 create(ConsentsSyncOperation operation) {
        return new ConsentErrorAction(operation);
    }

    public void call(Object obj) {
        operation.emitError((Throwable) obj);
    }
}

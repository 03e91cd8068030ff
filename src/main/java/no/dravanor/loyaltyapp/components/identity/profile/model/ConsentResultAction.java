/*
 * Rx success handler that passes each emitted SyncResponseBundle to
 * ConsentsSyncOperation.handleResult; the raw Action1 type makes the cast on every call unchecked,
 * so any other value fails at run time.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

final class ConsentResultAction implements rx.functions.Action1 {

    private final ConsentsSyncOperation operation;

    private ConsentResultAction(ConsentsSyncOperation operation) {
        this.operation = operation;
    }

    public static rx.functions.Action1 create(ConsentsSyncOperation operation) {
        return new ConsentResultAction(operation);
    }

    public void call(Object obj) {
        operation.handleResult((ProfileSyncRequest.SyncResponseBundle) obj);
    }
}

/*
 * Mutable holder for one validation problem: a text, a message resource id, and whether the
 * problem shows as a toast or beside a field.
 */
package no.dravanor.loyaltyapp.components.identity.notifications;

public class ValidationError {

    public String message;
    public int messageResId;
    public ErrorDisplayType type;

    public ValidationError(String message, int messageResId, ErrorDisplayType type) {
        this.message = message;
        this.messageResId = messageResId;
        this.type = type;
    }

    public enum ErrorDisplayType {
        TOAST,
        FIELD_ERROR
    }
}

/*
 * Value class holding a field name and an error code, with equality so that equal errors match in
 * sets and lists.
 */
package no.dravanor.loyaltyapp.components.identity.notifications;

/**
 * One field error from an identity error response: the field it belongs to and its error code.
 */
public class FieldError {
    public final String field;
    public final String code;

    public FieldError(String field, String code) {
        this.field = field;
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FieldError)) return false;
        FieldError other = (FieldError) o;
        // Both fields are dereferenced here, so neither may be null. Two errors are equal only
        // when they have the same field and the same code.
        return field.equals(other.field) && code.equals(other.code);
    }

    @Override
    public int hashCode() {
        return 31 * field.hashCode() + code.hashCode();
    }
}

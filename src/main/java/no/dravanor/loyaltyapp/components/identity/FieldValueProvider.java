package no.dravanor.loyaltyapp.components.identity;

import java.util.HashMap;

/**
 * Reads values back out of a form.
 */
public interface FieldValueProvider<T> {

    /**
     * Collects all values
     */
    HashMap<String, Object> toMap(IdentityFormManager instance);

    /**
     * Reads the form value and returns it to caller
     */
    T toDetails(IdentityFormManager instance);

}

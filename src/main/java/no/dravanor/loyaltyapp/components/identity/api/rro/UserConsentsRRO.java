/*
 * Wraps the consents map from the member response in a map owned by this object.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import java.util.HashMap;
import java.util.Map;

/**
 * The member's consents as members/me returns them: consent keys to their {"status": ...} objects.
 */
public class UserConsentsRRO {
    private final HashMap<String, Object> consents = new HashMap<>();

    /**
     * The entries are copied into the object's own map, so later changes to the caller's map do
     * not show here; a null map leaves it empty.
     */
    public UserConsentsRRO(Map<String, Object> consents) {
        if (consents != null) {
            this.consents.putAll(consents);
        }
    }

    /**
     * Returns the internal map itself, not a copy, so edits by the caller change this object.
     */
    public HashMap<String, Object> getConsents() {
        return consents;
    }
}

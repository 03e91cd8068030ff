package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;

/**
 * Fills a form from a profile of type T and from the user's consents.
 */
public interface FieldValueBinder<T> {

    /**
     * Binds personal details to the form
     */
    void writeDetails(IdentityFormManager instance, T profile);

    /**
     * Binds user consents to the form
     */
    void writeConsents(IdentityFormManager instance, UserConsentsRRO consents);

}

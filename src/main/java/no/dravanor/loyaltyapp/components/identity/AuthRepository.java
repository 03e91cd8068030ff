/*
 * Generic interface whose two methods, login and getCurrent, each return a QueryFactory of T.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.validation.Validator;

public interface AuthRepository<T>
{

    QueryFactory<T> login(Validator validator);
    QueryFactory<T> getCurrent();


}

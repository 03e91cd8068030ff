/*
 * Generic interface with two sort methods, each returning an AuthRepository of T.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.pickers.ClickTarget;

public interface ListQuery<T>
{

    AuthRepository<T> sortBy(ClickTarget sortOrder);
    AuthRepository<T> sortAscending();

}

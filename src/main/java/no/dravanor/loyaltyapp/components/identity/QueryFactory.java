/*
 * Generic interface that builds a FilterBuilder of T from a FormFieldBinder.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.profileform.FormFieldBinder;

public interface QueryFactory<T> {

	public abstract FilterBuilder<T> createQuery(FormFieldBinder fields);
	
}

/*
 * Generic interface that creates a ListSource from a field accessor.
 */
package no.dravanor.loyaltyapp.components.identity;

public interface QuerySource<T>
{

	ListSource<T> createList(
			FormField.FieldAccessor<T> binding);
	
}

/*
 * Generic interface that creates ListQuery objects, either plain or with a PickerInput.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.pickers.PickerInput;

public interface ListSource<T>
{

	public abstract ListQuery<T> newQuery();
	public abstract ListQuery<T> newQueryWith(PickerInput selector);

}

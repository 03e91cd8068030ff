/*
 * Converts values of type T to display text and parses them back.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.formatters;

public interface Formatter<T> {

	public T parse(String input);

	public String format(T object);

}

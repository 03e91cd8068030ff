/*
 * Maps an option's string value to an integer index.
 */
package no.dravanor.loyaltyapp.components.identity;

public interface OptionIndexResolver {
    int resolve(String value);
}

/*
 * Contract for turning a response body into a Translations lookup.
 */
package no.dravanor.loyaltyapp.components.identity.parsing;

public interface TranslationParser {

    Translations parse(String result);
}

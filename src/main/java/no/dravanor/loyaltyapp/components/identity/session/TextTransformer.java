/*
 * Contract for mapping one string to another, backed by a Translations delegate that is set after
 * construction.
 */
package no.dravanor.loyaltyapp.components.identity.session;

import no.dravanor.loyaltyapp.components.identity.parsing.Translations;

public interface TextTransformer {

    String transform(String input);

    void setDelegate(Translations delegate);
}

/*
 * Passes each string to a Translations object's getTranslation and returns the result; setDelegate
 * must run first, because transform reads the delegate field directly.
 */
package no.dravanor.loyaltyapp.components.identity.session;

import no.dravanor.loyaltyapp.components.identity.parsing.Translations;

public class DelegatingTextTransformer implements TextTransformer {

    Translations delegate;

    @Override
    public void setDelegate(Translations delegate) {
        this.delegate = delegate;
    }

    @Override
    public String transform(String input) {
        return delegate.getTranslation(input);
    }
}

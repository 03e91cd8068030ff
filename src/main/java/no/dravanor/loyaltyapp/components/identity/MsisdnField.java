/*
 * ProfileFieldBinding that binds a phone-number string using the plain string formatter.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.pickers.formatters.Formatters;

public class MsisdnField extends ProfileFieldBinding<String> {

    public MsisdnField(final String msisdnInput) {
        super(msisdnInput, Formatters.stringFormatter);
    }
}

/*
 * Accepts any string of exactly four characters; what the characters are is not checked.
 */
package no.dravanor.loyaltyapp.components.identity.validation;

public class FourDigitValidator extends Validator {

    @Override
    public boolean validate(String input) {
        return input.length() == 4;
    }
}

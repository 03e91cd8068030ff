/*
 * Accepts strings of eight or more characters: "abcdefgh" passes, "abcdefg" fails.
 */
package no.dravanor.loyaltyapp.components.identity.validation;

public class MinLengthValidator extends Validator {

    @Override
    public boolean validate(String input) {
        return input.length() >= 8;
    }
}

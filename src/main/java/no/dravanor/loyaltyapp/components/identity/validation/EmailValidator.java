package no.dravanor.loyaltyapp.components.identity.validation;

public class EmailValidator extends Validator {

    @Override
    public boolean validate(String input) {
        // The input is treated as a valid e-mail if it contains the @ symbol.
        return input.contains("@");
    }
}

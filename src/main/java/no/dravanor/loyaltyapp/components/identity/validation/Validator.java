/*
 * Base type for single-string checks; validate returns true when the input passes.
 */
package no.dravanor.loyaltyapp.components.identity.validation;

public abstract class Validator {

    public abstract boolean validate(String input);
}

/*
 * Checked exception that ErrorMessageMapper throws for a throwable it has no message for; the
 * original stays attached as the cause.
 */
package no.dravanor.loyaltyapp.components.networking2.errors;

public class ErrorMappingException extends Exception {
	public ErrorMappingException(Throwable throwable) {
		super(throwable);
	}
}

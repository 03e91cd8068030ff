/*
 * Turns a Throwable into text for display. It prints the stack trace, then asks the injected
 * ErrorMessageMapper for a message, and falls back to the localized unknown-error string if
 * mapping fails.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;

import app.resources.ThrowableMessageProvider;
import no.dravanor.loyaltyapp.components.networking2.errors.ErrorMappingException;
import no.dravanor.loyaltyapp.components.networking2.errors.ErrorMessageMapper;

public class ErrorMessageResolver implements ThrowableMessageProvider {

    private final Context context;
    private final ErrorMessageMapper errorParser;


    public ErrorMessageResolver(Context context, ErrorMessageMapper errorParser) {
        this.context = context;
        this.errorParser = errorParser;
    }

    @Override
    public String toMessage(Throwable e) {
        e.printStackTrace();
        try {
            return errorParser.getErrorMessage(e);
        } catch (ErrorMappingException e1) {
            // An ErrorMappingException ends here as generic text instead of reaching the caller.
            return context.getString(StringRes.error_unknown);
        }
    }
}

/*
 * Turns a Throwable into user-facing text by delegating to the networking ErrorMessageMapper. When
 * that mapper throws ErrorMappingException, it falls back to the localized unknown-error string.
 */
package no.dravanor.loyaltyapp.components.articles;

import android.content.Context;

import app.resources.ThrowableMessageProvider;
import no.dravanor.loyaltyapp.components.networking2.errors.ErrorMappingException;

public class ArticleErrorMessageMapper implements ThrowableMessageProvider {

    private final no.dravanor.loyaltyapp.components.networking2.errors.ErrorMessageMapper errorParser;
    private final Context context;

    public ArticleErrorMessageMapper(Context context, no.dravanor.loyaltyapp.components.networking2.errors.ErrorMessageMapper errorParserIn) {
        this.context = context;
        this.errorParser = errorParserIn;
    }

    /**
     * Only ErrorMappingException is caught, so any other exception from the parser propagates. A
     * null result from getErrorMessage is returned as is.
     */
    @Override
    public String toMessage(Throwable throwable) {
        String mapped = null;
        try {
            mapped = errorParser.getErrorMessage(throwable);
        } catch (ErrorMappingException eme) {
            mapped = context.getString(ArticleStringIds.error_unknown);
        }
        return mapped;
    }
}

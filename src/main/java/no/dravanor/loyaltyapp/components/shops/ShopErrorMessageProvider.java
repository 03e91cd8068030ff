/*
 * Turns a throwable into user-facing text by delegating to ErrorMessageMapper, and falls back to a
 * generic localized error string when mapping fails.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.content.Context;

import app.resources.ThrowableMessageProvider;
import no.dravanor.loyaltyapp.components.networking2.errors.ErrorMappingException;
import no.dravanor.loyaltyapp.components.networking2.errors.ErrorMessageMapper;

public class ShopErrorMessageProvider implements ThrowableMessageProvider {
	private final Context context;
	private final ErrorMessageMapper errorMessageMapper;

	public ShopErrorMessageProvider(Context context, ErrorMessageMapper errorMessageMapper) {
		this.context = context;
		this.errorMessageMapper = errorMessageMapper;
	}

	@Override
	public String toMessage(Throwable throwable) {
		// Prints the trace to standard error before mapping. A null throwable fails here with a
		// NullPointerException.
		throwable.printStackTrace();

		try {
			return this.errorMessageMapper.getErrorMessage(throwable);
		} catch (ErrorMappingException e) {
			return this.context.getString(R.string.error_unknown);
		}
	}
}

/*
 * Turns a network failure into a localized message string. HTTP errors pick a string resource by
 * status code, and a network-unavailable error picks its own resource. Anything else is rethrown
 * wrapped in the checked ErrorMappingException, so callers must handle unmapped errors themselves.
 */
package no.dravanor.loyaltyapp.components.networking2.errors;

import android.content.Context;

import no.dravanor.loyaltyapp.components.networking2.NetworkErrorResources;
import no.dravanor.loyaltyapp.components.networking2.NetworkUnavailableException;

import retrofit2.adapter.rxjava.HttpException;

public class ErrorMessageMapper {
	private final Context context;

	public ErrorMessageMapper(Context context) {
		this.context = context;
	}

	public String getErrorMessage(Throwable throwable) throws ErrorMappingException {
		int messageResourceId;

		if (throwable instanceof HttpException) {
			HttpException httpException = (HttpException) throwable;

			// Only 401, 404 and 500 get specific messages; any other status, for example 403 or
			// 503, falls through to the generic unexpected-error resource.
			switch (httpException.code()) {
				case 401:
					messageResourceId = NetworkErrorResources.unauthorized_error;
					break;
				case 404:
					messageResourceId = NetworkErrorResources.unavailable_error;
					break;
				case 500:
					messageResourceId = NetworkErrorResources.internal_error;
					break;
				default:
					messageResourceId = NetworkErrorResources.unexpected_error;
					break;
			}
		} else if (throwable instanceof NetworkUnavailableException) {
			messageResourceId = NetworkErrorResources.network_unavailable_error;
		} else {
			// Unmapped throwables, including null since instanceof is false for it, get no default
			// text and propagate as a checked exception.
			throw new ErrorMappingException(throwable);
		}

		// The chosen resource id is resolved only at the end, through the stored context's
		// resources.
		return context.getString(messageResourceId);
	}
}

/*
 * OkHttp interceptor that rewrites each outgoing request URL and passes the new request down the
 * chain. It appends the api and shopping_mall path segments and an api_key query parameter.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class AuthKeyInterceptor implements Interceptor {
	private final String apiKey;

	public AuthKeyInterceptor(String apiKey) {
		this.apiKey = apiKey;
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		Request request = chain.request();
		Request.Builder builder = request.newBuilder();
		HttpUrl.Builder urlBuilder = request.url().newBuilder();
		// Segments are appended after the existing path, so a root request becomes
		// /api/shopping_mall with the key as a query parameter; a base URL that already contains
		// them would get them twice.
		urlBuilder.addPathSegment("api");
		urlBuilder.addPathSegment("shopping_mall");
		urlBuilder.addQueryParameter("api_key", apiKey);
		builder.url(urlBuilder.build());
		return chain.proceed(builder.build());
	}
}

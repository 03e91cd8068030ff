/*
 * OkHttp interceptor that appends the mobile and shopping-mall path segments to every request URL.
 * It sends the key in an X-Api-Key header rather than in the query string.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class MobileHeaderInterceptor implements Interceptor {
	private final String apiKey;

	public MobileHeaderInterceptor(String apiKey) {
		this.apiKey = apiKey;
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		Request request = chain.request();
		Request.Builder builder = request.newBuilder();
		HttpUrl.Builder urlBuilder = request.url().newBuilder();
		urlBuilder.addPathSegment("mobile");
		urlBuilder.addPathSegment("shopping-mall");
		builder.url(urlBuilder.build());
		// addHeader adds a value instead of replacing one, so a request that already carries
		// X-Api-Key would end up sending both.
		builder.addHeader("X-Api-Key", apiKey);
		return chain.proceed(builder.build());
	}
}

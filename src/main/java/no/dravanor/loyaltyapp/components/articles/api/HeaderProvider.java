package no.dravanor.loyaltyapp.components.articles.api;

import okhttp3.Interceptor;

import java.util.Map;

/**
 * Provides headers for outgoing requests.
 */
public interface HeaderProvider extends Interceptor {

    Map<String, String> getHeaders();
}

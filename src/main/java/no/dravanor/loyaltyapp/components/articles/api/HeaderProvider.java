package no.dravanor.loyaltyapp.components.articles.api;

import i.u;

import java.util.Map;

/**
 * Provides headers for outgoing requests.
 */
public interface HeaderProvider extends u {

    Map<String, String> getHeaders();
}

/*
 * Tests whether a given Uri satisfies some matching rule, returning a boolean.
 */
package no.dravanor.loyaltyapp.components.app_linking.api;

import android.net.Uri;

public interface UriMatcher {

    boolean matches(Uri uri);

}

package no.dravanor.loyaltyapp.components.app_linking.deeplink;

import android.content.Context;
import android.net.Uri;

import no.dravanor.loyaltyapp.components.app_linking.AppLinkingResources;
import no.dravanor.loyaltyapp.components.app_linking.api.UriMatcher;

/**
 * {@link UriMatcher} that matches the given {@link Uri} if
 * {@link Uri} has not null scheme which equals to the provided one.
 * {@link Uri} must be absolute and hierarchical
 * {@link Uri} has not null host that equals to the provided one
 */
public final class SchemeHostUriMatcher implements UriMatcher {

    private final String scheme;
    private final String host;

    /**
     * Scheme and host are read once from resources, so a locale or configuration change does not
     * update an existing matcher.
     */
    public SchemeHostUriMatcher(Context context) {
        scheme = context.getResources().getString(AppLinkingResources.deep_linking_scheme);
        host = context.getResources().getString(AppLinkingResources.deep_linking_host);
    }

    /**
     * @param uriToBeMatched Uri to be matched by this object.
     * @return true if uriToBeMatched has required scheme and host
     */
    @Override
    public boolean matches(Uri uriToBeMatched) {
        // Scheme and host are compared case-sensitively with equals, so a differently cased uri
        // does not match.
        return uriToBeMatched.getScheme() != null && uriToBeMatched.getScheme().equals(scheme)
                && uriToBeMatched.isAbsolute() && uriToBeMatched.isHierarchical()
                && uriToBeMatched.getHost() != null && uriToBeMatched.getHost().equals(host);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison rather than instanceof keeps equals symmetric should a subclass
        // ever exist.
        if (o == null || SchemeHostUriMatcher.class != o.getClass()) {
            return false;
        }

        SchemeHostUriMatcher that = (SchemeHostUriMatcher) o;

        if (!scheme.equals(that.scheme)) {
            return false;
        }
        return host.equals(that.host);

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, which keeps equal matchers in the same hash bucket.
        int result = scheme.hashCode();
        result = 31 * result + host.hashCode();
        return result;
    }
}

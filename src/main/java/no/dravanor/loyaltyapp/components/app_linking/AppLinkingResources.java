/*
 * Re-exports the two string resource ids that define the deep link scheme and host. The private
 * constructor keeps the class from being instantiated.
 */
package no.dravanor.loyaltyapp.components.app_linking;

import no.dravanor.loyaltyapp.R;

/**
 * String resource ids of the deep link scheme and host.
 */
public final class AppLinkingResources {
    public static final int deep_linking_scheme = R.string.deep_linking_scheme;
    public static final int deep_linking_host = R.string.deep_linking_host;

    private AppLinkingResources() {
    }
}

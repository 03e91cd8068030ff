/*
 * Android string resource ids for networking error messages, kept as int constants.
 */
package no.dravanor.loyaltyapp.components.networking2;

/**
 * Resource ids of the networking error messages.
 */
public final class NetworkErrorResources {

    /**
     * These five get their values in the static block rather than inline, so they are not
     * compile-time constants and callers read them at run time instead of copying the values in.
     */
    public static final int internal_error;
    public static final int network_unavailable_error;
    public static final int unauthorized_error;
    public static final int unavailable_error;
    public static final int unexpected_error;

    public static final int no_internet_connection = 2131755355;

    public static final int network_api_error = 2131755349;

    static {
        internal_error = 2131755272;
        network_unavailable_error = 2131755350;
        unauthorized_error = 2131755608;
        unavailable_error = 2131755609;
        unexpected_error = 2131755610;
    }
}

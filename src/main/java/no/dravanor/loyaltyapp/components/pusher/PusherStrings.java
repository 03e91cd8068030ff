/*
 * Static holder that re-exports one generated string id, and its private constructor blocks
 * instantiation.
 */
package no.dravanor.loyaltyapp.components.pusher;

import no.dravanor.loyaltyapp.R;

/**
 * String resource ids used by push messaging.
 */
public final class PusherStrings {
    public static final int pusher_channel_name = R.string.pusher_channel_name;

    private PusherStrings() {
    }
}

package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.R;

/**
 * Holds the ids of the identity animations.
 */
public final class AnimRes {
    public static final int shake = R.anim.shake;
}

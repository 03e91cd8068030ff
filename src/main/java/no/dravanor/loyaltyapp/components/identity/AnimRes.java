/*
 * Re-exports four animation resource ids under short names. shake comes from the anim resources
 * and the other three come from the animator resources, so they need the animation API that
 * matches their resource type.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.R;

/**
 * Holds the ids of the identity animations.
 */
public final class AnimRes {
    public static final int shake = R.anim.shake;
    /**
     * From R.animator, not R.anim, as are the two slide entries below.
     */
    public static final int none = R.animator.none;
    public static final int slide_in_right = R.animator.slide_in_right;
    public static final int slide_out_right = R.animator.slide_out_right;
}

/*
 * Constant holder in which each field equals its R.anim entry, and the class cannot be
 * instantiated.
 */
package no.dravanor.loyaltyapp.components.rewards;

/**
 * Animation ids of the rewards info view, copied from the generated R.anim.
 */
public final class RewardAnimations {
    private RewardAnimations() {
    }

    public static final int slide_to_left = R.anim.slide_to_left;
    public static final int slide_to_right = R.anim.slide_to_right;
}

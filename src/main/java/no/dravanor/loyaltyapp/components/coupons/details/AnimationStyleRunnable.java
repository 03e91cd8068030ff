/*
 * Binds a fragment and an animation style into a Runnable, so the call to animateUsageContainer
 * can be handed around and made later with that style.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

final class AnimationStyleRunnable implements Runnable {
	private final AnimationStyle animationStyle;

	private AnimationStyleRunnable(CouponDetailsFragment owner, AnimationStyle animationStyle) {
		this.owner = owner;
		this.animationStyle = animationStyle;
	}

	public static Runnable create(CouponDetailsFragment owner, AnimationStyle animationStyle) {
		return new AnimationStyleRunnable(owner, animationStyle);
	}

	private final CouponDetailsFragment owner;

	@Override
	public void run() {
		owner.animateUsageContainer(animationStyle);
	}
}

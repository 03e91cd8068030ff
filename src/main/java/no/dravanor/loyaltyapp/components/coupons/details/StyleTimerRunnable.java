/*
 * Captures a fragment together with an animation style and an expiry countdown, and on run starts
 * the fragment's countdown with exactly those two values.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

final class StyleTimerRunnable implements Runnable {
	private final AnimationStyle animationStyle;
	private final ExpiryCountdown timer;

	private StyleTimerRunnable(CouponDetailsFragment owner, AnimationStyle animationStyle, ExpiryCountdown timer) {
		this.owner = owner;
		this.animationStyle = animationStyle;
		this.timer = timer;
	}

	public static Runnable create(CouponDetailsFragment owner, AnimationStyle animationStyle, ExpiryCountdown timer) {
		return new StyleTimerRunnable(owner, animationStyle, timer);
	}

	private final CouponDetailsFragment owner;

	@Override
	public void run() {
		owner.startCountdown(animationStyle, timer);
	}
}

/*
 * One shared stateless Runnable whose run calls CouponDetailsFragment's static noOp; getInstance
 * always returns the same object.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

final class SingletonRunnable implements Runnable {
	private SingletonRunnable() { }

	private static final SingletonRunnable INSTANCE = new SingletonRunnable();

	public static Runnable getInstance() {
		return INSTANCE;
	}

	@Override
	public void run() {
		CouponDetailsFragment.noOp();
	}
}

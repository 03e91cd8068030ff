/*
 * Defers an image load for a fragment; the fragment's imageLoader and imageView are read when run
 * executes, not when the runnable is made.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

final class LoadImageRunnable implements Runnable {
	private LoadImageRunnable(CouponDetailsFragment owner, String url, String fallbackUrl) {
		this.owner = owner;
		this.url = url;
		this.fallbackUrl = fallbackUrl;
	}

	public static Runnable create(CouponDetailsFragment owner, String url, String fallbackUrl) {
		return new LoadImageRunnable(owner, url, fallbackUrl);
	}

	private final CouponDetailsFragment owner;
	private final String url;

	@Override
	public void run() {
		owner.imageLoader.load(owner.imageView, url, fallbackUrl);
	}

	private final String fallbackUrl;
}

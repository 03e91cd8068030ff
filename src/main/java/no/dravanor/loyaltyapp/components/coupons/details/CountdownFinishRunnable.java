/*
 * Runnable that calls stopActivation on its CouponDetailsFragment when run.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

/**
 * Ends the activation on a coupon page once its countdown has run out and the footer is away.
 */
final class CountdownFinishRunnable implements Runnable {
    private final CouponDetailsFragment owner;

    private CountdownFinishRunnable(CouponDetailsFragment owner) {
        this.owner = owner;
    }

    static Runnable create(CouponDetailsFragment owner) {
        return new CountdownFinishRunnable(owner);
    }

    @Override
    public void run() {
        // Skips the call when the fragment is no longer added, so a late run after removal does
        // nothing.
        if (owner.isAdded()) {
            owner.stopActivation();
        }
    }
}

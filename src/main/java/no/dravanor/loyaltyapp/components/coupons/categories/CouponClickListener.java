/*
 * Passes a click on a coupon card to the grid adapter's listener, along with the card view and its
 * coupon.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import android.view.View;

import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;

final class CouponClickListener implements View.OnClickListener {
    private final CouponGridAdapter adapter;
    private final CouponGridAdapter.CouponViewHolder holder;
    private final CouponRRO coupon;

    private CouponClickListener(CouponGridAdapter adapter, CouponGridAdapter.CouponViewHolder holder, CouponRRO coupon) {
        this.adapter = adapter;
        this.holder = holder;
        this.coupon = coupon;
    }

    public static View.OnClickListener create(CouponGridAdapter adapter, CouponGridAdapter.CouponViewHolder holder, CouponRRO coupon) {
        return new CouponClickListener(adapter, holder, coupon);
    }

    @Override
    public void onClick(View v) {
        // Reads the adapter's listener at click time, so a listener set or cleared after binding
        // still takes effect. With no listener set, the click is ignored.
        if (adapter.listener != null) {
            adapter.listener.onCouponClick(holder.itemView, coupon);
        }
    }
}

/*
 * Shows a category's coupons as cards in a RecyclerView. Each bind fills the card through
 * CouponCardBinder and attaches a CouponClickListener for that coupon, which reports to the
 * adapter's OnCouponClickListener. setItems replaces the whole list, while updateCoupon swaps in
 * one changed coupon by id and redraws only that card.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.view.DynamicHeightImageView;
import no.dravanor.loyaltyapp.components.coupons.CouponLayouts;
import no.dravanor.loyaltyapp.components.coupons.IdResources;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;

class CouponGridAdapter extends RecyclerView.Adapter<CouponGridAdapter.CouponViewHolder> {
    private final CouponCardBinder imageHelper;
    /**
     * Owned list; the contents of callers' lists are copied into it.
     */
    private final List<CouponRRO> items = new ArrayList<>();
    /**
     * Package-private so CouponClickListener can read it. It may be null.
     */
    OnCouponClickListener listener;

    CouponGridAdapter(boolean showDescription) {
        imageHelper = new CouponCardBinder(showDescription);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        final CouponRRO coupon = items.get(position);
        final Context context = holder.itemView.getContext();
        imageHelper.bind(holder.itemView, context, coupon);
        // A new listener is set on each bind because holders are reused for other positions.
        holder.itemView.setOnClickListener(CouponClickListener.create(this, holder, coupon));
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View root = LayoutInflater.from(parent.getContext())
                .inflate(CouponLayouts.item_grid_coupon, parent, false);
        return new CouponViewHolder(root);
    }

    void setItems(List<CouponRRO> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    void setOnCouponClickListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a replacement list with the new coupon at every position whose id matches, then
     * notifies only the last matching index. If the id is not present, the list is left unchanged.
     * Example: with ids A, B, C and an updated B, index 1 is replaced and redrawn.
     */
    void updateCoupon(CouponRRO coupon) {
        final int itemCount = items.size();
        final List<CouponRRO> replacement = new ArrayList<>(itemCount);
        int indexToBeUpdate = -1;

        for (int i = 0; i < itemCount; i++) {
            final CouponRRO item = items.get(i);
            if (item.getId().equals(coupon.getId())) {
                indexToBeUpdate = i;
                replacement.add(coupon);
            } else {
                replacement.add(item);
            }
        }

        if (indexToBeUpdate >= 0) {
            this.items.clear();
            this.items.addAll(replacement);
            notifyItemChanged(indexToBeUpdate);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    interface OnCouponClickListener {
        void onCouponClick(View view, CouponRRO coupon);
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder {
        CouponViewHolder(View itemView) {
            super(itemView);
            final DynamicHeightImageView dynamicImageView = (DynamicHeightImageView) itemView.findViewById(IdResources.image);
        }
    }
}

/*
 * Click handler for a row's remove button that forwards the tap, together with the row itself, to
 * the row's remove listener; it does nothing while no listener is set.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.view.View;

final class ItemRemoveClickListener implements View.OnClickListener {
    private final InFormPickerItemView itemView;

    private ItemRemoveClickListener(InFormPickerItemView itemView) {
        this.itemView = itemView;
    }

    public static View.OnClickListener create(InFormPickerItemView itemView) {
        return new ItemRemoveClickListener(itemView);
    }

    @Override
    public void onClick(View v) {
        if (itemView.removeListener != null) {
            itemView.removeListener.onItemRemoved(itemView);
        }
    }
}

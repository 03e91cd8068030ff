/*
 * ArrayAdapter that shows each ProfileEntry as a CheckBox and keeps the check states in a parallel
 * list indexed by position. Clicking a row or its box toggles the flag for that position.
 * setCheckedItems sets the flags by list membership, and getCheckedItems returns the checked
 * entries in adapter order.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

public class CheckableItemAdapter extends ArrayAdapter<ProfileEntry> {

    private int itemLayout;
    /**
     * Holds one flag per item, sized to the item count at construction and all false at first.
     */
    private List<Boolean> checkedStates = new ArrayList<>();

    public CheckableItemAdapter(Context context, int layoutId, List<ProfileEntry> items) {
        super(context, layoutId, items);

        itemLayout = layoutId;

        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
    }

    /**
     * Row clicks are forwarded to view.performClick, so a tap anywhere on the row goes through the
     * CheckBox's own listener set in getView.
     */
    public AdapterView.OnItemClickListener createItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.performClick();
            }
        };
    }

    public List<ProfileEntry> getCheckedItems() {
        List<ProfileEntry> checkedApiItems = new ArrayList<>();
        // Walks the flags in position order, so the result follows adapter order rather than the
        // order in which items were checked.
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                checkedApiItems.add(this.getItem(i));
            }
        }
        return checkedApiItems;
    }

    /**
     * Membership is decided with contains, which uses equals. For items [A, B, C], passing [C, X]
     * gives flags [false, false, true]; X is ignored and any entry missing from the list becomes
     * unchecked.
     */
    public void setCheckedItems(List<ProfileEntry> validApiItems) {
        ArrayList<ProfileEntry> checkedItems = new ArrayList<>(validApiItems);
        for (int i = 0; i < checkedStates.size(); i++) {
            boolean isChecked = checkedItems.contains(this.getItem(i));
            checkedStates.set(i, isChecked);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View recycledView, ViewGroup parent) {
        View itemView;

        if (recycledView != null) {
            itemView = recycledView;
        } else {
            // We must create a View:
            itemView = LayoutInflater.from(this.getContext()).inflate(itemLayout, parent, false);
        }

        // The item layout's root view must be a CheckBox, or this cast throws.
        CheckBox checkBox = (CheckBox) itemView;
        // Shows the label, or the value when the label is null.
        checkBox.setText(this.getItem(position).getLabel() != null ? this.getItem(position).getLabel() : this.getItem(position).getValue());
        checkBox.setChecked(checkedStates.get(position));
        // The listener is replaced on every bind, so a recycled view toggles the position it
        // currently shows. The CheckBox changes its own visual state, and this listener keeps the
        // stored flag in step with it.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedStates.set(position, !checkedStates.get(position));
            }
        });

        return itemView;
    }

}

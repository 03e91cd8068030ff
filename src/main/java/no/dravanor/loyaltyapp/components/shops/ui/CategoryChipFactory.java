/*
 * Builds a filter chip for a category name. It inflates a chip layout with a LayoutInflater taken
 * from the given context, then sets the chip's label and check listener.
 */
package no.dravanor.loyaltyapp.components.shops.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import no.dravanor.loyaltyapp.components.shops.LayoutRes;

public class CategoryChipFactory {

    private LayoutInflater inflater;

    public CategoryChipFactory(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public Chip createChip(ViewGroup parent, String category, CompoundButton.OnCheckedChangeListener checkedListener) {
        // With attachToRoot false, parent is used only to resolve layout params, so the caller
        // must add the returned chip to a container itself. The cast requires the layout's root to
        // be a Chip.
        Chip chip = (Chip) inflater.inflate(LayoutRes.view_category_filter_list_item_chip,
                parent, false);
        chip.setText(category);
        chip.setOnCheckedChangeListener(checkedListener);
        return chip;
    }
}

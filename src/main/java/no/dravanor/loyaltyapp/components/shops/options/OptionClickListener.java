/*
 * A dialog click handler that takes the tapped row position, finds the option at that index in the
 * list, and runs its action.
 */
package no.dravanor.loyaltyapp.components.shops.options;

import android.content.DialogInterface;

import java.util.List;

final class OptionClickListener implements DialogInterface.OnClickListener {

    private final List options;

    private OptionClickListener(List options) {
        this.options = options;
    }

    public static DialogInterface.OnClickListener create(List options) {
        return new OptionClickListener(options);
    }

    /**
     * The row index i is used directly as a list index, so the list must be in the same order as
     * the dialog rows. ShopOptionsDialog builds both from one list.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ((ShopOption) options.get(i)).perform();
    }
}

/*
 * Shows a bottom sheet of contact actions for a shop. show first builds options from the shop's
 * phone number, email and URL, in that order. It then fills the icon and description arrays from
 * that same list, so row positions match list indices for the click listener. The phone number
 * passes through the injected formatter before it is stored. The web option is added only when the
 * flag is set.
 */
package no.dravanor.loyaltyapp.components.shops.options;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.michaelbel.bottomsheet.BottomSheet;
import org.michaelbel.bottomsheet.BottomSheetCallback;

import no.dravanor.loyaltyapp.components.shops.DimenRes;
import no.dravanor.loyaltyapp.components.shops.PhoneNumberFormatter;
import no.dravanor.loyaltyapp.components.shops.data.Shop;

public class ShopOptionsDialog {

    /**
     * Must be non-null whenever a shop has a URL, because buildOptions unboxes it in that case.
     */
    private final Boolean webEnabled;
    private PhoneNumberFormatter launcher;

    public ShopOptionsDialog(Boolean webEnabled, PhoneNumberFormatter launcher) {
        this.webEnabled = webEnabled;
        this.launcher = launcher;
    }

    private BottomSheet.Builder buildDialog(Shop shop, Context context, List<ShopOption> options) {
        // Both arrays are sized and filled from the same list, so row i of the sheet is option i.
        int[] optionsIcons = new int[options.size()];
        CharSequence[] optionsDescriptions = new CharSequence[options.size()];
        for (int i = 0; i < options.size(); i++) {
            optionsIcons[i] = options.get(i).getIconRes();
            optionsDescriptions[i] = options.get(i).getDescription();
        }

        BottomSheet.Builder dialog = new BottomSheet.Builder(context);
        dialog.setItems(optionsDescriptions, optionsIcons, OptionClickListener.create(options));
        dialog.setWindowDimming(100);
        dialog.setFullWidth(true);
        dialog.setCellHeight(context.getResources().getDimensionPixelSize(DimenRes.shops_options_cell_height));
        dialog.setTitle(shop.getName());
        dialog.setCallback(new BottomSheetCallback() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismissed() {
            }
        });

        return dialog;
    }

    private List<ShopOption> buildOptions(Context context,Shop shop) {
        // This throws only when all three fields are null. Empty strings pass the check but add no
        // option: with phone "", email null and URL null, nothing is thrown, the list comes back
        // empty, and the sheet has no rows.
        if (shop.getContactNumber() == null && shop.getUrl() == null && shop.getEmail() == null) {
            throw new IllegalArgumentException("Shop has no options available!");
        }

        List<ShopOption> shopOptions = new ArrayList<>();
        String phoneNumber = shop.getContactNumber();
        if (hasValue(phoneNumber)) {
            // The number is formatted before the CallOption is built, so both the description and
            // the dial URI use the formatted number.
            phoneNumber = launcher.format(phoneNumber);
            shopOptions.add(new CallOption(context, phoneNumber));
        }

        if (hasValue(shop.getEmail())) {
            shopOptions.add(new EmailOption(context, shop.getEmail()));
        }

        // hasValue is checked first, so webEnabled is unboxed only when a URL is present.
        if (hasValue(shop.getUrl()) && webEnabled) {
            shopOptions.add(new WebOption(context, shop.getUrl()));
        }

        return shopOptions;
    }

    private boolean hasValue(String str) {
        return str != null && !str.isEmpty();
    }

    /**
     * Throws IllegalArgumentException from buildOptions when the shop's phone, email and URL are
     * all null.
     */
    public void show(Shop shop, Context context) {
        List shopOptions = this.buildOptions(context, shop);
        BottomSheet.Builder dialog = this.buildDialog(shop, context, shopOptions);
        dialog.show();
    }
}

/*
 * Creates the objects one shop list screen needs, each from the shared ShopsConfig plus the
 * helpers the caller passes in. The activity given at construction is held for the module's life
 * and is used only for the drawer delegate; the adapter and the options dialog are built without
 * it.
 */
package no.dravanor.loyaltyapp.components.shops.di.module;

import androidx.appcompat.app.AppCompatActivity;

import h.a.a.a.b.a.navigation.DrawerDelegate;
import no.dravanor.loyaltyapp.components.shops.PhoneNumberFormatter;
import no.dravanor.loyaltyapp.components.shops.ShopLabelFormatter;
import no.dravanor.loyaltyapp.components.shops.ShopsAdapter;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.shops.openinghours.LocationSource;
import no.dravanor.loyaltyapp.components.shops.options.ShopOptionsDialog;

/**
 * Bindings of one shop list activity: its drawer, list adapter and shop options dialog.
 */
public class ShopsViewModule {
    private final AppCompatActivity activity;

    public ShopsViewModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * The drawer factory comes from the config, so the config decides which navigation the screen
     * gets, and this module only supplies its activity.
     */
    public DrawerDelegate provideDrawerDelegate(ShopsConfig config) {
        return config.getMainNavigationActivityDelegateFactory().createDelegate(activity);
    }

    public ShopsAdapter provideAdapter(ShopLabelFormatter labelFormatter, ShopsConfig config, LocationSource locationSource) {
        return new ShopsAdapter(labelFormatter, config, locationSource);
    }

    public ShopOptionsDialog provideOptionsDialog(ShopsConfig config, PhoneNumberFormatter phoneNumberFormatter) {
        return new ShopOptionsDialog(config.getShowShopWebsite(), phoneNumberFormatter);
    }
}

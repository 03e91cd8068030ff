/*
 * Reports shop list events to the DmpTracker. Opening the list sends no properties, while calling
 * or opening a shop sends its id as a string under shop_id.
 */
package app.tracker.impl;

import app.tracker.events.ShopListTracker;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;

public final class ShopListTrackerImpl implements ShopListTracker {
    private final DmpTracker tracker;

    public ShopListTrackerImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onShopListOpen() {
        this.tracker.track("shop_list:open");
    }

    @Override
    public void onShopCall(String shopId) {
        DmpTracker tracker = this.tracker;

        EventProperties properties = new EventProperties();
        // shopId is a String here and is sent as a string property.
        properties.putString("shop_id", shopId);
        tracker.track("shop:call", properties);
    }

    @Override
    public void onShopOpen(String shopId) {
        DmpTracker tracker = this.tracker;

        EventProperties properties = new EventProperties();
        properties.putString("shop_id", shopId);
        // The call and open events use the shop: prefix, not the shop_list: prefix of the
        // list-open event.
        tracker.track("shop:open", properties);
    }

    @Override
    public void flush() {
        this.tracker.flush();
    }
}

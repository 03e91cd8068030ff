package app.tracker.events;

/**
 * Shop list tracker
 */
public interface ShopListTracker extends TrackerSink {
    /**
     * Fires when a user navigates to the shop list screen
     */
    void onShopListOpen();

    /**
     * Fires when a shop is called
     */
    void onShopCall(String shopId);

    /**
     * Fires when a shop is opened
     */
    void onShopOpen(String shopId);
}

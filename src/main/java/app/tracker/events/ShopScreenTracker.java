/*
 * Declares the shop screen events, such as opening, closing, search, filtering, sorting,
 * favourites and directions, and detail, image and review views. A group of rewards events is
 * routed through the same interface. Several events take boxed Integer ids or indexes, so callers
 * can pass null where an int would not allow it.
 */
package app.tracker.events;

public interface ShopScreenTracker extends TrackerSink {
    /**
     * Pairs the screen kind with a boxed shop id.
     */
    void onShopScreenOpened(ShopScreenTracker.ShopType type, Integer shopId);

    void onShopOpened();

    void onShopHistoryOpened();

    void onShopMapOpened();

    void onShopListClosed();

    void onShopDetailViewed(Integer shopId);

    void onShopFilterOpened();

    void onShopHistoryClosed();

    void onShopSearchOpened();

    void onShopRefreshed();

    void onShopSearchSubmitted();

    void onShopCallClicked();

    void onShopFavoriteRemoved(Integer shopId);

    void onShopFavoriteAdded(Integer shopId);

    void onShopDirectionsClicked();

    void onShopSearchCleared();

    void onShopScreenClosed();

    void onShopOpeningHoursClicked();

    void onShopSortChanged();

    void onShopPromoClicked();

    void onShopImageViewed(Integer index);

    void onShopReviewViewed(Integer index);

    void onShopSelected(Integer shopId);

    /*
     * Rewards screen events (the rewards component reports through this tracker).
     */
    void trackOverviewShown();

    void trackOnboardingDismissed();

    void trackShopShown();

    void trackShopReturned();

    /**
     * A rewards event keyed by a boxed reward id, declared alongside the other rewards events.
     */
    void onRewardUseRequested(Integer rewardId);

    void onLeaveProgramFailed();

    /**
     * Each shop screen kind carries a lowercase label, and getTypeName and toString both return
     * it, so SHOP_HISTORY prints as shop_history.
     */
    enum ShopType {

        SHOP("shop"),
        SHOP_HISTORY("shop_history");

        private final String typeName;

        ShopType(String typeName) {
            this.typeName = typeName;
        }

        public final String getTypeName() {
            return this.typeName;
        }

        @Override
        public String toString() {
            return this.typeName;
        }
    }
}

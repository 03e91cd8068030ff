/*
 * Adapter from the ShopScreenTracker callbacks to a DmpTracker: each callback sends one event
 * named rewards: plus a fixed suffix, either bare or with one integer property, and the class
 * holds no state besides the tracker.
 */
package app.tracker.impl;

import app.tracker.events.ShopScreenTracker;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;

/**
 * Sends the rewards screens' events to the DMP tracker, each under a rewards: name.
 */
public final class RewardsTrackerImpl implements ShopScreenTracker {
    private final DmpTracker tracker;

    public RewardsTrackerImpl(DmpTracker tracker) {
        this.tracker = tracker;
    }

    /** An event with one number property. */
    private void track(String event, String key, Integer value) {
        // Builds a fresh property set for each event, so no property carries over from one event
        // to the next.
        this.tracker.track(event, new EventProperties().putInteger(key, value));
    }

    @Override
    public void flush() {
        // Hands flushing to the DMP tracker; no events are queued in this class.
        this.tracker.flush();
    }

    @Override
    public void onShopScreenOpened(ShopScreenTracker.ShopType type, Integer shopId) {
        // The event name is built from the shop type: a type whose getTypeName is "partner" sends
        // rewards:partner_opened, with the shop id under shop_id.
        track("rewards:" + type.getTypeName() + "_opened", "shop_id", shopId);
    }

    @Override
    public void onShopOpened() {
        // Events with no payload go straight to the tracker's one-argument track.
        this.tracker.track("rewards:shop_opened");
    }

    @Override
    public void onShopHistoryOpened() {
        this.tracker.track("rewards:shop_history_opened");
    }

    @Override
    public void onShopMapOpened() {
        this.tracker.track("rewards:shop_map_opened");
    }

    @Override
    public void onShopListClosed() {
        this.tracker.track("rewards:shop_list_closed");
    }

    @Override
    public void onShopDetailViewed(Integer shopId) {
        // The id goes under shop_id here, as it does for favourite added, favourite removed and
        // shop selected.
        track("rewards:shop_detail_viewed", "shop_id", shopId);
    }

    @Override
    public void onShopFilterOpened() {
        this.tracker.track("rewards:shop_filter_opened");
    }

    @Override
    public void onShopHistoryClosed() {
        this.tracker.track("rewards:shop_history_closed");
    }

    @Override
    public void onShopSearchOpened() {
        this.tracker.track("rewards:shop_search_opened");
    }

    @Override
    public void onShopRefreshed() {
        this.tracker.track("rewards:shop_refreshed");
    }

    @Override
    public void onShopSearchSubmitted() {
        this.tracker.track("rewards:shop_search_submitted");
    }

    @Override
    public void onShopCallClicked() {
        this.tracker.track("rewards:shop_call_clicked");
    }

    @Override
    public void onShopFavoriteRemoved(Integer shopId) {
        track("rewards:shop_favorite_removed", "shop_id", shopId);
    }

    @Override
    public void onShopFavoriteAdded(Integer shopId) {
        track("rewards:shop_favorite_added", "shop_id", shopId);
    }

    @Override
    public void onShopDirectionsClicked() {
        this.tracker.track("rewards:shop_directions_clicked");
    }

    @Override
    public void onShopSearchCleared() {
        this.tracker.track("rewards:shop_search_cleared");
    }

    @Override
    public void onShopScreenClosed() {
        // Closing the screen and closing the list are separate events, rewards:shop_screen_closed
        // and rewards:shop_list_closed.
        this.tracker.track("rewards:shop_screen_closed");
    }

    @Override
    public void onShopOpeningHoursClicked() {
        this.tracker.track("rewards:shop_opening_hours_clicked");
    }

    @Override
    public void onShopSortChanged() {
        this.tracker.track("rewards:shop_sort_changed");
    }

    @Override
    public void onShopPromoClicked() {
        this.tracker.track("rewards:shop_promo_clicked");
    }

    @Override
    public void onShopImageViewed(Integer index) {
        // Image and review views send a position under index instead of a shop id.
        track("rewards:shop_image_viewed", "index", index);
    }

    @Override
    public void onShopReviewViewed(Integer index) {
        track("rewards:shop_review_viewed", "index", index);
    }

    @Override
    public void onShopSelected(Integer shopId) {
        track("rewards:shop_selected", "shop_id", shopId);
    }

    @Override
    public void trackOverviewShown() {
        // The track-prefixed callbacks follow the same scheme as the on-prefixed ones: a bare
        // event under rewards:.
        this.tracker.track("rewards:overview_shown");
    }

    @Override
    public void trackOnboardingDismissed() {
        this.tracker.track("rewards:onboarding_dismissed");
    }

    @Override
    public void trackShopShown() {
        this.tracker.track("rewards:shop_shown");
    }

    @Override
    public void trackShopReturned() {
        this.tracker.track("rewards:shop_returned");
    }

    @Override
    public void onRewardUseRequested(Integer rewardId) {
        // The only event keyed by reward_id rather than by a shop id or an index.
        track("rewards:reward_use_requested", "reward_id", rewardId);
    }

    @Override
    public void onLeaveProgramFailed() {
        this.tracker.track("rewards:leave_program_failed");
    }
}

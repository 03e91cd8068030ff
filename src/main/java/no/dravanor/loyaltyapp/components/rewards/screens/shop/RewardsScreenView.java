/*
 * Three callbacks with no return values. Only showPoints carries data, and the other two tell the
 * view to read its own stored state again.
 */
package no.dravanor.loyaltyapp.components.rewards.screens.shop;

import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState;

/**
 * The points history page as its presenter drives it: new status pages, new rewards, and the
 * points held in the loaded state.
 */
public interface RewardsScreenView {
    void onStatusUpdated();

    void onRewardsUpdated();

    void showPoints(RewardsViewState state);
}

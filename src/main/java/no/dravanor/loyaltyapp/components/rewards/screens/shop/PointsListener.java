/*
 * Callback that receives a points count as an int.
 */
package no.dravanor.loyaltyapp.components.rewards.screens.shop;

public interface PointsListener {
    void onPointsChanged(int points);
}

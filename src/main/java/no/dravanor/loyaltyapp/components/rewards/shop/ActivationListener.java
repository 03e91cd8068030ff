/*
 * A single-method callback that receives one int when an activation occurs.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

public interface ActivationListener {
    void onActivated(int i);
}

/*
 * Declares one accessor, subcomponentBuilder, which returns a RewardsConfig.
 */
package no.dravanor.loyaltyapp.components.rewards;

public interface RewardsComponent {
    public RewardsConfig subcomponentBuilder();
}

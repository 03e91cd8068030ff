/*
 * Sorting helper for reward achievements; elements that are not RewardAchievementInfoRRO fail with
 * ClassCastException when compared.
 */
package no.dravanor.loyaltyapp.components.rewards.screens;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardAchievementInfoRRO;

// Orders achievements by points earned, highest first.
public final class AchievementComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Passing second before first reverses the natural order: points 5 and 9 give a positive
        // result, so 9 sorts ahead.
        return ComparisonsKt.compareValues(((RewardAchievementInfoRRO)(T)second).getPointsEarned(), ((RewardAchievementInfoRRO)(T)first).getPointsEarned());
    }
}

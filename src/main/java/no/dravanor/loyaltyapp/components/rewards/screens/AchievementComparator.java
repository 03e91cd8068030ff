package no.dravanor.loyaltyapp.components.rewards.screens;

import java.util.Comparator;

import g.u.a_2;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardAchievementInfoRRO;

// Orders achievements by points earned, highest first.
public final class AchievementComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Second is passed before first; swapping them would reverse the order.
        return a_2.a(((RewardAchievementInfoRRO)(T)second).getPointsEarned(), ((RewardAchievementInfoRRO)(T)first).getPointsEarned());
    }
}

/*
 * Display contract that OverviewPresenter drives; progress arguments are percentages it computes,
 * balances and point values are raw points.
 */
package no.dravanor.loyaltyapp.components.rewards.overview;

import java.util.List;

import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByMonthRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO;

public interface OverviewView {
    void setMembershipVisible(boolean visible);
    /**
     * The presenter passes 1 while onboarding is shown and 0 once it ends.
     */
    void setOnboardingStep(int step);
    void showAchievementsByType(List<AchievementByTypeRRO> achievements);
    void showError();
    void showLevelName(String levelName);
    /**
     * pointsToNextLevel is the number still needed; both level names are level numbers as strings.
     */
    void showLevelRange(int pointsToNextLevel, String currentLevel, String nextLevel);
    void showMembershipGranted();
    void showMonthlyAchievements(List<AchievementByMonthRRO> achievements);
    void showProgress(int progress, int balance);
    /**
     * from and to are percentages; from is 0 when progress went down.
     */
    void showProgressRange(int from, int to);
    void showPointsRange(int from, int to);
    void showTotalPoints(int points);
}

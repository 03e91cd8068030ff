/*
 * Declares the callbacks a rewards screen implements, so that a presenter can switch it between
 * loading, error and content states and hand it achievements or a purchased reward to show. The
 * nested DefaultImpls holder supplies the default value of showInfoWindow's flag for callers that
 * leave it out.
 */
package no.dravanor.loyaltyapp.components.rewards.screens;

import java.util.List;

import no.dravanor.loyaltyapp.components.rewards.RewardsTermsState;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardAchievementInfoRRO;

public interface RewardsView {

    final class DefaultImpls {
        /**
         * Bit 0 of the mask marks the flag as omitted, so a call with mask 1 shows the window with
         * true. A non-null last argument is rejected with an exception.
         */
        public static void showInfoWindow$default(RewardsView rewardsView, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showInfoWindow");
            }
            if ((i & 1) != 0) {
                z = true;
            }
            rewardsView.showInfoWindow(z);
        }
    }

    void hideAchievements();

    void hideContent();

    void hideRewards();

    void showAchievements(List<AchievementByTypeRRO> list, List<RewardAchievementInfoRRO> list2);

    void showError();

    void showInfoWindow(boolean z);

    void showInfoDialog();

    void showLoading();

    void showPurchasedReward(RewardsTermsState rewardsTermsState);

    void showRewards();
}

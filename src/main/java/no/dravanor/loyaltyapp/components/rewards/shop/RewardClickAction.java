package no.dravanor.loyaltyapp.components.rewards.shop;

import g.w.d.i_2;

import l.n.b_2;

/**
 * Forwards each emitted reward id to the view captured at construction, not the presenter's
 * current view.
 */
final class RewardClickAction<T> implements b_2<Integer> {
    final RewardsView view;

    RewardClickAction(RewardsView view) {
        this.view = view;
    }

    @Override
    public final void call(Integer rewardId) {
        RewardsView rewardsView = this.view;
        i_2.b(rewardId, "rewardId");
        // Unboxing; a null id would throw here.
        rewardsView.onRewardActivated(rewardId.intValue());
    }
}

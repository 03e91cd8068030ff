/*
 * Adapts an Rx stream of Integer reward ids to RewardsView by passing each id to
 * onRewardActivated.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class RewardClickAction<T> implements Action1<Integer> {
    final RewardsView view;

    RewardClickAction(RewardsView view) {
        this.view = view;
    }

    @Override
    public final void call(Integer rewardId) {
        RewardsView rewardsView = this.view;
        // A null id throws here, before the unboxing on the next line.
        Intrinsics.checkExpressionValueIsNotNull(rewardId, "rewardId");
        rewardsView.onRewardActivated(rewardId.intValue());
    }
}

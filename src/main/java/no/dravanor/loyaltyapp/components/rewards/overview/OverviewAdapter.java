/*
 * Shows one square tile in a RecyclerView for each achievement description, filled in with the
 * matching earned total. getItemCount and onBindViewHolder index only into the info list. Each
 * TileViewHolder looks up the total by type in the by-type list, so the two lists need not share
 * length or order. The total drives the icon, the label and the points caption, while the
 * background color comes from the achievement alone. Both lists are kept by reference and never
 * changed here.
 */
package no.dravanor.loyaltyapp.components.rewards.overview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import no.dravanor.loyaltyapp.components.rewards.LayoutIds;
import no.dravanor.loyaltyapp.components.rewards.RewardsIds;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardAchievementInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.tools.views.RewardDisplayKt;
import no.dravanor.loyaltyapp.components.rewards.tools.views.ViewExtensionsKt;
import no.dravanor.loyaltyapp.components.rewards.views.custom.SquareLinearLayout;

public final class OverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Declared as an inner class so that bind can read the outer adapter's by-type list; each
     * holder wraps one inflated tile view.
     */
    public final class TileViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;

        public TileViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.itemView = view;
        }

        /**
         * Fills all four tile views for one achievement. The by-type list is scanned linearly and
         * the first entry with an equal type wins. areEqual is a null-tolerant equals, so two null
         * types also match.
         */
        public final void bind(RewardAchievementInfoRRO achievement) {
            Intrinsics.checkParameterIsNotNull(achievement, "achievement");
            View view = this.itemView;
            // Look up the earned totals recorded for this achievement's type
            Object item = null;
            Iterator<AchievementByTypeRRO> iterator = getAchievementsByType().iterator();
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (Intrinsics.areEqual(((AchievementByTypeRRO) candidate).getType(), achievement.getType())) {
                    item = candidate;
                    break;
                }
            }
            AchievementByTypeRRO achievementByType = (AchievementByTypeRRO) item;
            // When no entry matches, the total is 0, so an achievement with no by-type entry still
            // renders and shows "0p".
            int totalAmountEarned = achievementByType != null ? achievementByType.getTotal_amount_earned() : 0;
            SquareLinearLayout layout = (SquareLinearLayout) view.findViewById(RewardsIds.rewardsTilesContainer);
            Intrinsics.checkExpressionValueIsNotNull(layout, "rewardsTilesContainer");
            // The background color depends only on the achievement, not on the earned total.
            ViewExtensionsKt.setRoundedBackground(layout, RewardDisplayKt.achievementInfoColor(achievement));
            ImageView iconView = (ImageView) view.findViewById(RewardsIds.rewardsTilesIcon);
            Intrinsics.checkExpressionValueIsNotNull(iconView, "rewardsTilesIcon");
            // The earned total is passed along, so the icon can differ for the same achievement as
            // the total changes.
            RewardDisplayKt.setAchievementIcon(iconView, achievement, totalAmountEarned);
            TextView descriptionView = (TextView) view.findViewById(RewardsIds.rewardsTilesDescription);
            Intrinsics.checkExpressionValueIsNotNull(descriptionView, "rewardsTilesDescription");
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            descriptionView.setText(RewardDisplayKt.achievementLabel(achievement, context, totalAmountEarned));
            TextView pointsView = (TextView) view.findViewById(RewardsIds.rewardsTilesPoints);
            Intrinsics.checkExpressionValueIsNotNull(pointsView, "rewardsTilesPoints");
            // The caption is the raw total with a "p" suffix; for example, a total of 150 shows
            // "150p".
            pointsView.setText(totalAmountEarned + "p");
        }
    }

    /**
     * Searched by type in bind; its size does not affect the number of tiles.
     */
    private final List<AchievementByTypeRRO> achievementsByType;
    /**
     * Sets the number and order of tiles, so position n binds the nth entry.
     */
    private final List<RewardAchievementInfoRRO> achievementsInfo;

    public OverviewAdapter(List<AchievementByTypeRRO> achievementsByType, List<RewardAchievementInfoRRO> achievementsInfo) {
        Intrinsics.checkParameterIsNotNull(achievementsByType, "achievementsByType");
        Intrinsics.checkParameterIsNotNull(achievementsInfo, "achievementsInfo");
        this.achievementsByType = achievementsByType;
        this.achievementsInfo = achievementsInfo;
    }

    public final List<AchievementByTypeRRO> getAchievementsByType() {
        return this.achievementsByType;
    }

    @Override
    public int getItemCount() {
        // By-type entries without a matching info entry are never shown.
        return this.achievementsInfo.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The cast holds because onCreateViewHolder creates only TileViewHolder instances,
        // whatever the viewType.
        TileViewHolder tileViewHolder = (TileViewHolder) holder;
        RewardAchievementInfoRRO rewardAchievementInfoRRO = this.achievementsInfo.get(position);
        tileViewHolder.bind(rewardAchievementInfoRRO);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so the tile layout's layout params are applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_overview_tile, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…view_tile, parent, false)");
        return new TileViewHolder(inflate);
    }
}

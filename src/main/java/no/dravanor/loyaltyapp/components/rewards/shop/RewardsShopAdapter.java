/*
 * Feeds a RecyclerView for the rewards shop. Row 0 is a header with two tab buttons and row 1
 * shows the point balance. Later rows list shop rewards or purchased rewards, or a single
 * empty-message row when the active list is empty. The currentTab field drives the item count,
 * view types, binding, the empty text and which grid layout manager the RecyclerView uses. Tabs
 * change through the header click listeners, which also notify observers, or through selectShopTab
 * and selectPurchasedTab, which set scrollPending so the next header bind scrolls the tab strip.
 * Item rows hand taps to caller-supplied functions and finish their text in Picasso callbacks once
 * the image loads or fails.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.Iterator;
import java.util.List;

import no.dravanor.loyaltyapp.components.rewards.LayoutIds;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsDrawables;
import no.dravanor.loyaltyapp.components.rewards.RewardsIds;
import no.dravanor.loyaltyapp.components.rewards.RewardsStrings;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardFileRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.tools.views.RewardChecks;
import no.dravanor.loyaltyapp.components.rewards.tools.views.ViewExtensionsKt;
import no.dravanor.loyaltyapp.components.rewards.views.custom.SquareLinearLayout;

/**
 * The inner holders are non-static, so they read currentTab, the lists and config through
 * RewardsShopAdapter.this.
 */
public final class RewardsShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Never assigned, so the header row keeps the default type 0
    private int headerViewType;
    /**
     * Assigned 1 to 4 in the constructor. They must differ from each other and from the header's
     * 0, because onCreateViewHolder and onBindViewHolder dispatch by equality, testing the header
     * first.
     */
    private final int pointsViewType;
    private final int rewardViewType;
    private final int purchasedRewardViewType;
    private final int emptyViewType;

    /**
     * Balance shown by the points row at position 1; setPoints and updateRewards replace it.
     */
    private int points;
    private RewardsConfig config;
    /**
     * Shop rewards; row positions map to indexes as position minus 2. It must not be null, since
     * the constructor and getItemCount call isEmpty on it while the shop tab is active.
     */
    private List<RewardRRO> rewards;
    /**
     * Purchased rewards for the second tab. They are indexed the same way and searched by id in
     * refreshPurchasedReward.
     */
    private List<PurchasedRewardRRO> purchasedRewards;

    /**
     * The list this adapter feeds; the constructor and updateMenu swap its layout manager between
     * the two grids below.
     */
    private final RecyclerView recyclerView;
    private final GridLayoutManager shopLayoutManager;
    /**
     * Used instead of shopLayoutManager whenever the active tab's list is empty.
     */
    private final GridLayoutManager emptyLayoutManager;

    /**
     * Set by selectShopTab and selectPurchasedTab and cleared by the next bindHeader after it
     * scrolls, so each programmatic switch scrolls the strip once.
     */
    private boolean scrollPending;
    /**
     * Starts as SHOP. Header taps and the select methods change it, and every count, type and bind
     * decision reads it.
     */
    private ShopTab currentTab;

    /**
     * Given 0 when the shop tab is tapped and 1 for the purchased tab, by the header click
     * listeners only.
     */
    private final ActivationListener shopTabListener;

    /**
     * Receive the tapped item together with the views that bindReward and bindPurchasedReward
     * named for transitions.
     */
    private final Function3<RewardRRO, ImageView, LinearLayout, Unit> onRewardClicked;
    private final Function2<PurchasedRewardRRO, ImageView, Unit> onPurchasedRewardClicked;

    /**
     * Read by the header tab listeners, which call it with the new tab index and skip it when
     * null.
     */
    private Function1<? super Integer, Unit> tabSelectedCallback;

    /**
     * Binds one shop reward row. The holder is passed to its click listener and image callback so
     * they can reach the adapter through getAdapter.
     */
    public final class RewardViewHolder
            extends RecyclerView.ViewHolder {

        private final View view;

        public RewardViewHolder(View view) {
            super(view);
            this.view = view;
        }

        RewardsShopAdapter getAdapter() {
            return RewardsShopAdapter.this;
        }

        /**
         * Resets the row to a hidden state, wires the tap, starts the image load and sets the
         * price. The name, price and level views reappear only when RewardImageCallback runs after
         * the load succeeds or fails. The reset runs on every bind so a recycled row does not keep
         * the previous reward's labels visible.
         */
        public final void bindReward(final RewardRRO reward) {

            // Transition names come from the reward id: id 42 gives "42" for the image and
            // "42price" for the price box, so the two names in a row differ.
            ViewCompat.setTransitionName((ImageView) this.view.findViewById(RewardsIds.rewardsRewardItemImage), String.valueOf(reward.getId()));
            ViewCompat.setTransitionName((SquareLinearLayout) this.view.findViewById(RewardsIds.rewardsRewardItemPrice), String.valueOf(reward.getId()) + "price");
            final View view = this.view;
            TextView nameView = (TextView) view.findViewById(RewardsIds.rewardsRewardItemName);
            // 8 is View.GONE. Name, description, price box, level and exclusive stay hidden until
            // the image callback shows what applies.
            nameView.setVisibility(8);
            TextView descriptionView = (TextView) view.findViewById(RewardsIds.rewardsRewardItemDescription);
            descriptionView.setVisibility(8);
            LinearLayout priceLayout = (SquareLinearLayout) view.findViewById(RewardsIds.rewardsRewardItemPrice);
            priceLayout.setVisibility(8);
            TextView levelView = (TextView) view.findViewById(RewardsIds.rewardsRewardItemLevel);
            levelView.setVisibility(8);
            TextView exclusiveView = (TextView) view.findViewById(RewardsIds.rewardsRewardItemExclusive);
            exclusiveView.setVisibility(8);
            ((RelativeLayout) view.findViewById(RewardsIds.rewardsRewardItemContainer)).setOnClickListener(new RewardClickListener(view, this, reward));

            Callback callback = new RewardImageCallback(view, this, reward);

            // Loads the first file's URL, with the placeholder shown while it loads; a reward
            // without files loads the placeholder drawable itself. getFiles must return a list,
            // which may be empty.
            RequestCreator requestCreator = !reward.getFiles().isEmpty() ?
                    Picasso.get().load(((RewardFileRRO) reward.getFiles().get(0)).getUrl()).
                            placeholder(RewardsDrawables.ic_rewards_placeholder)
                    : Picasso.get().load(RewardsDrawables.ic_rewards_placeholder);
            // Picasso calls the callback once the request succeeds or fails, and that is when the
            // hidden labels get filled.
            requestCreator.into((ImageView) view.findViewById(RewardsIds.rewardsRewardItemImage), callback);

            // The points value is set straight away, independently of the image callback.
            TextView pointsTextView = (TextView) view.findViewById(RewardsIds.rewardsRewardPointsValue);
            String points = String.valueOf(reward.getPrice());
            pointsTextView.setText(points);
        }

    }

    /**
     * Binds one purchased reward row the same way as RewardViewHolder, but with a purchased-reward
     * listener and callback.
     */
    public final class PurchasedRewardViewHolder
            extends RecyclerView.ViewHolder {

        private final View view;

        public PurchasedRewardViewHolder(View view) {
            super(view);
            this.view = view;
        }

        RewardsShopAdapter getAdapter() {
            return RewardsShopAdapter.this;
        }

        /**
         * Like bindReward, it first hides name, description, price, level and exclusive. Only the
         * name is filled again by PurchasedRewardImageCallback, and the image is tinted by usage
         * and expiry.
         */
        public final void bindPurchasedReward(final PurchasedRewardRRO reward) {
            ViewCompat.setTransitionName((ImageView) this.view.findViewById(RewardsIds.rewardsPurchasedRewardItemImage), String.valueOf(reward.getId()));
            ViewCompat.setTransitionName((SquareLinearLayout) this.view.findViewById(RewardsIds.rewardsPurchasedRewardItemPrice), String.valueOf(reward.getId()) + "price");
            final View itemView = this.view;
            TextView nameView = (TextView) itemView.findViewById(RewardsIds.rewardsPurchasedRewardItemName);
            nameView.setVisibility(8);
            TextView descriptionView = (TextView) itemView.findViewById(RewardsIds.rewardsPurchasedRewardItemDescription);
            descriptionView.setVisibility(8);
            LinearLayout priceLayout = (SquareLinearLayout) itemView.findViewById(RewardsIds.rewardsPurchasedRewardItemPrice);
            priceLayout.setVisibility(8);
            TextView levelView = (TextView) itemView.findViewById(RewardsIds.rewardsPurchasedRewardItemLevel);
            levelView.setVisibility(8);
            TextView exclusiveView = (TextView) itemView.findViewById(RewardsIds.rewardsPurchasedRewardItemExclusive);
            exclusiveView.setVisibility(8);
            ((RelativeLayout) itemView.findViewById(RewardsIds.rewardsPurchasedRewardItemContainer)).setOnClickListener(new PurchasedRewardClickListener(itemView, this, reward));

            Callback callback = new PurchasedRewardImageCallback(itemView, this, reward);

            RequestCreator requestCreator = !reward.getFiles().isEmpty() ?
                    Picasso.get().load(((RewardFileRRO) reward.getFiles().get(0)).getUrl()).
                            placeholder(RewardsDrawables.ic_rewards_placeholder)
                    : Picasso.get().load(RewardsDrawables.ic_rewards_placeholder);
            requestCreator.into((ImageView) itemView.findViewById(RewardsIds.rewardsPurchasedRewardItemImage), callback);

            // The image is gray only when the reward has no usage and RewardChecks reports it
            // expired; every other case gets color. Both branches run on each bind, so a recycled
            // row never keeps the previous tint.
            if (!reward.hasUsage() && RewardChecks.isExpired(reward)) {

                ImageView rewardsPurchasedRewardItemImage = (ImageView) itemView.findViewById(RewardsIds.rewardsPurchasedRewardItemImage);
                ViewExtensionsKt.showGrayscale(rewardsPurchasedRewardItemImage);

            } else {

                ImageView rewardsPurchasedRewardItemImage =
                        (ImageView) itemView.findViewById(RewardsIds.rewardsPurchasedRewardItemImage);
                ViewExtensionsKt.showColor(rewardsPurchasedRewardItemImage);
            }

        }
    }

    /**
     * The row shown at position 2 when the active tab's list is empty.
     */
    public final class EmptyViewHolder
            extends RecyclerView.ViewHolder {

        private final View view;

        public EmptyViewHolder(View view) {
            super(view);
            this.view = view;
        }

        /**
         * Picks the text from currentTab at bind time: the purchased tab shows the
         * nothing-purchased message and the shop tab the no-items message.
         */
        public final void bindEmpty() {
            TextView messageView = (TextView) this.view.findViewById(RewardsIds.rewardsShopEmptyMessage);
            Context context;
            int messageRes;
            if (RewardsShopAdapter.this.getCurrentTab() != ShopTab.SHOP) {
                context = this.view.getContext();
                messageRes = RewardsStrings.rewards_nothing_purchased_yet;
            } else {
                context = this.view.getContext();
                messageRes = RewardsStrings.rewards_no_items_in_shop;
            }

            String message = context.getString(messageRes);
            messageView.setText(message);
        }
    }

    /**
     * Row 0 with the tab strip; its getAdapter lets the tab listeners change adapter state.
     */
    public final class HeaderViewHolder
            extends RecyclerView.ViewHolder {

        private final View view;

        public HeaderViewHolder(View view) {
            super(view);
            this.view = view;
        }

        RewardsShopAdapter getAdapter() {
            return RewardsShopAdapter.this;
        }

        /**
         * Runs a pending scroll once, reattaches both tab listeners and refreshes the menu. A
         * data-set change rebinds this row, so this is also where the layout manager is reapplied
         * after a tab or list change.
         */
        public final void bindHeader() {
            final View itemView = this.view;
            // 17 is View.FOCUS_LEFT and 66 is View.FOCUS_RIGHT: the strip scrolls to its left end
            // for the shop tab and to its right end otherwise. The flag is then cleared so later
            // binds do not scroll again.
            if (RewardsShopAdapter.this.isScrollPending()) {
                ((HorizontalScrollView) itemView.findViewById(RewardsIds.shopHeaderScrollView)).fullScroll(RewardsShopAdapter.this.getCurrentTab() == ShopTab.SHOP ? 17 : 66);
                RewardsShopAdapter.this.setScrollPending(false);
            }
            ((CardView) this.view.findViewById(RewardsIds.shopMenu1Container)).setOnClickListener(new HeaderShopTabClickListener(itemView, this));
            ((CardView) this.view.findViewById(RewardsIds.shopMenu2Container)).setOnClickListener(new HeaderPurchasedTabClickListener(itemView, this));
            updateMenu(itemView);
        }

        /**
         * Redraws the tab strip for currentTab, then picks the grid. The active tab gets its
         * selected icon with its tooltip hidden (8, GONE), while the other tab shows its tooltip
         * (0, VISIBLE). The empty grid is chosen under the same condition that makes getItemCount
         * return 3, for example the purchased tab with no purchases.
         */
        public final void updateMenu(View view) {

            ((ImageView) view.findViewById(RewardsIds.shopMenu1Iv)).setImageResource(RewardsShopAdapter.this.getCurrentTab() == ShopTab.SHOP ? RewardsDrawables.shop_menu_1_selected : RewardsDrawables.shop_menu_1_not_selected);
            TextView shopTooltip = (TextView) view.findViewById(RewardsIds.shopMenu1tooltip);
            shopTooltip.setVisibility(RewardsShopAdapter.this.getCurrentTab() != ShopTab.SHOP ? 0 : 8);
            ((ImageView) view.findViewById(RewardsIds.shopMenu2Iv)).setImageResource(RewardsShopAdapter.this.getCurrentTab() == RewardsShopAdapter.ShopTab.PURCHASED_REWARDS ? RewardsDrawables.shop_menu_2_selected : RewardsDrawables.shop_menu_2_not_selected);
            TextView purchasedTooltip = (TextView) view.findViewById(RewardsIds.shopMenu2tooltip);
            purchasedTooltip.setVisibility(RewardsShopAdapter.this.getCurrentTab() != ShopTab.PURCHASED_REWARDS ? 0 : 8);
            RecyclerView adapter;
            GridLayoutManager layoutManager;

            if (RewardsShopAdapter.this.getCurrentTab() == ShopTab.SHOP && RewardsShopAdapter.this.rewards.isEmpty()
                    || RewardsShopAdapter.this.getCurrentTab() == ShopTab.PURCHASED_REWARDS && RewardsShopAdapter.this.purchasedRewards.isEmpty()) {
                adapter = RewardsShopAdapter.this.recyclerView;
                layoutManager = RewardsShopAdapter.this.emptyLayoutManager;
            } else {
                adapter = RewardsShopAdapter.this.recyclerView;
                layoutManager = RewardsShopAdapter.this.shopLayoutManager;
            }
            // Applied on every menu refresh, even when the choice is unchanged.
            adapter.setLayoutManager(layoutManager);
        }

    }

    /**
     * Row 1; shows the balance passed in from the adapter's points field.
     */
    public final class PointsViewHolder
            extends RecyclerView.ViewHolder {

        private final View view;

        public PointsViewHolder(View view) {
            super(view);
            this.view = view;
        }

        public final void bindPoints(int points) {
            TextView rewardsShopPointsValue = (TextView) this.view.findViewById(RewardsIds.rewardsShopPointsValue);
            String stringPoints = String.valueOf(points);
            rewardsShopPointsValue.setText(stringPoints);
        }
    }

    /**
     * SHOP has ordinal 0 and PURCHASED_REWARDS ordinal 1, matching the indexes the header
     * listeners report.
     */
    public enum ShopTab {
        SHOP,
        PURCHASED_REWARDS;

        private ShopTab() {
        }
    }

    /**
     * Stores the collaborators, fixes view types 1 to 4, starts on the shop tab and at once gives
     * the RecyclerView the grid for that tab. The function casts only narrow the wildcard types so
     * the stored functions can be invoked with the adapter's concrete types.
     */
    public RewardsShopAdapter(int points, RewardsConfig config, List<RewardRRO> rewards,
                              List<PurchasedRewardRRO> purchasedRewards, RecyclerView recyclerView,
                              GridLayoutManager layoutManager, ActivationListener shopTabChangedListener,
                              GridLayoutManager emptyLayoutManager,
                              Function3<? super RewardRRO, ? super ImageView, ? super LinearLayout, Unit> onRewardToPurchaseClicked,
                              Function2<? super PurchasedRewardRRO, ? super ImageView, Unit> onPurchasedRewardClicked) {

        this.points = points;
        this.config = config;
        this.rewards = rewards;
        this.purchasedRewards = purchasedRewards;
        this.recyclerView = recyclerView;
        this.shopLayoutManager = layoutManager;
        this.shopTabListener = shopTabChangedListener;
        this.emptyLayoutManager = emptyLayoutManager;
        this.onRewardClicked = (Function3<RewardRRO, ImageView, LinearLayout, Unit>) onRewardToPurchaseClicked;
        this.onPurchasedRewardClicked = (Function2<PurchasedRewardRRO, ImageView, Unit>) onPurchasedRewardClicked;
        this.pointsViewType = 1;
        this.rewardViewType = 2;
        this.purchasedRewardViewType = 3;
        this.emptyViewType = 4;
        ShopTab initialTab = ShopTab.SHOP;
        this.currentTab = initialTab;

        RecyclerView adapter;
        GridLayoutManager layoutManager2;
        // The tab was just set to SHOP, so only an empty rewards list selects the empty grid; no
        // rewards gives emptyLayoutManager.
        if (this.currentTab == initialTab && rewards.isEmpty() || this.currentTab == ShopTab.PURCHASED_REWARDS && this.purchasedRewards.isEmpty()) {
            adapter = this.recyclerView;
            layoutManager2 = this.emptyLayoutManager;
        } else {
            adapter = this.recyclerView;
            layoutManager2 = this.shopLayoutManager;
        }

        adapter.setLayoutManager(layoutManager2);
    }

    /**
     * Read by bindHeader to decide whether to scroll the tab strip.
     */
    public final boolean isScrollPending() {
        return this.scrollPending;
    }

    public final void setScrollPending(boolean scrollPending) {
        this.scrollPending = scrollPending;
    }

    /**
     * Returns the stored callback, which may be null; callers check before invoking.
     */
    public final Function1<Integer, Unit> getTabSelectedCallback() {
        return (Function1<Integer, Unit>) this.tabSelectedCallback;
    }

    public final ShopTab getCurrentTab() {
        return this.currentTab;
    }

    /**
     * Only stores the tab. Callers must still run updateMenu and notifyDataSetChanged, as the
     * header listeners do.
     */
    public final void setCurrentTab(ShopTab tab) {
        this.currentTab = tab;
    }

    /**
     * Position 1 is the points row, so only that row rebinds.
     */
    public final void setPoints(int points) {
        this.points = points;
        this.notifyItemChanged(1);
    }

    /**
     * Replaces all three values and rebinds everything, because the item count and the empty row
     * may change. The header rebind then runs updateMenu, which reapplies the layout manager.
     */
    public final void updateRewards(int points, List<RewardRRO> rewards, List<PurchasedRewardRRO> purchasedRewards) {
        this.points = points;
        this.rewards = rewards;
        this.purchasedRewards = purchasedRewards;
        this.notifyDataSetChanged();
    }

    /**
     * The shop tab with 5 rewards gives 7 rows; the purchased tab with no purchases gives 3.
     */
    @Override
    public int getItemCount() {
        // Header, points row and either the empty message or one row per item
        return this.currentTab == ShopTab.SHOP && this.rewards.isEmpty() || this.currentTab == ShopTab.PURCHASED_REWARDS && this.purchasedRewards.isEmpty() ?
                3 : (this.currentTab == ShopTab.SHOP ? this.rewards : this.purchasedRewards).size() + 2;
    }

    /**
     * Position 0 maps to the header type, 1 to points, and 2 to the empty row when the active list
     * is empty. Every other position maps to a reward row on the shop tab or a purchased row
     * otherwise. The shop tab with 3 rewards gives types 0, 1, 2, 2, 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (this.currentTab == ShopTab.SHOP) {
                        return this.rewardViewType;
                    }
                } else {
                    if (this.currentTab == ShopTab.SHOP && this.rewards.isEmpty() || this.currentTab == ShopTab.PURCHASED_REWARDS && this.purchasedRewards.isEmpty()) {
                        return this.emptyViewType;
                    }

                    if (this.currentTab == ShopTab.SHOP) {
                        return this.rewardViewType;
                    }
                }

                return this.purchasedRewardViewType;
            } else {
                return this.pointsViewType;
            }
        } else {
            return this.headerViewType;
        }
    }

    /**
     * Dispatches on the holder's own view type. Item rows read list index position minus 2, so
     * position 4 binds the third item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == this.headerViewType) {
            ((HeaderViewHolder) holder).bindHeader();
        } else if (viewType == this.pointsViewType) {
            ((PointsViewHolder) holder).bindPoints(this.points);
        } else if (viewType == this.rewardViewType) {
            ((RewardViewHolder) holder).bindReward(this.rewards.get(position - 2));
        } else if (viewType == this.purchasedRewardViewType) {
            ((PurchasedRewardViewHolder) holder).bindPurchasedReward(this.purchasedRewards.get(position - 2));
        } else if (viewType == this.emptyViewType) {
            ((EmptyViewHolder) holder).bindEmpty();
        }
    }

    /**
     * Inflates each type's layout without attaching it, since RecyclerView attaches rows itself. A
     * type outside 0 to 4 throws IllegalStateException naming the type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        String message;
        RecyclerView.ViewHolder holder;

        if (viewType == this.headerViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_shop_header, parent, false);
            holder = new RewardsShopAdapter.HeaderViewHolder(view);
        } else if (viewType == this.pointsViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_shop_points_header, parent, false);
            holder = new RewardsShopAdapter.PointsViewHolder(view);
        } else if (viewType == this.rewardViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_reward_item, parent, false);
            holder = new RewardsShopAdapter.RewardViewHolder(view);
        } else if (viewType == this.purchasedRewardViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_purchased_reward_item, parent, false);
            holder = new RewardsShopAdapter.PurchasedRewardViewHolder(view);
        } else {
            if (viewType != this.emptyViewType) {
                message = "Please add view type for type: " + viewType;
                throw new IllegalStateException(message);
            }

            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_shop_empty, parent, false);
            holder = new RewardsShopAdapter.EmptyViewHolder(view);
        }

        return holder;
    }

    /**
     * Static accessors through which the listener and callback classes read adapter internals.
     */
    public static final ActivationListener getShopTabListener(RewardsShopAdapter adapter) {
        return adapter.shopTabListener;
    }

    public static final RecyclerView getRecyclerView(RewardsShopAdapter adapter) {
        return adapter.recyclerView;
    }

    public static final GridLayoutManager getEmptyLayoutManager(RewardsShopAdapter adapter) {
        return adapter.emptyLayoutManager;
    }

    public static final GridLayoutManager getShopLayoutManager(RewardsShopAdapter adapter) {
        return adapter.shopLayoutManager;
    }

    public static final List getPurchasedRewards(RewardsShopAdapter adapter) {
        return adapter.purchasedRewards;
    }

    public static final RewardsConfig getConfig(RewardsShopAdapter adapter) {
        return adapter.config;
    }

    public static final List getRewards(RewardsShopAdapter adapter) {
        return adapter.rewards;
    }

    public static final Function2 getOnPurchasedRewardClicked(RewardsShopAdapter adapter) {
        return adapter.onPurchasedRewardClicked;
    }

    public static final Function3 getOnRewardClicked(RewardsShopAdapter adapter) {
        return adapter.onRewardClicked;
    }

    /**
     * Switches to the purchased tab from code. It marks a scroll pending and rebinds all rows, but
     * unlike a header tap it notifies neither shopTabListener nor tabSelectedCallback.
     */
    public final void selectPurchasedTab() {
        this.currentTab = ShopTab.PURCHASED_REWARDS;
        this.scrollPending = true;
        this.notifyDataSetChanged();
    }

    /**
     * Same as selectPurchasedTab for the shop tab; the header then scrolls to its left end on its
     * next bind.
     */
    public final void selectShopTab() {
        this.currentTab = ShopTab.SHOP;
        this.scrollPending = true;
        this.notifyDataSetChanged();
    }

    /**
     * Rebinds a purchased reward by id, only while the purchased tab is active. With the shop tab
     * active or no matching id, it does nothing.
     */
    public final void refreshPurchasedReward(int rewardId) {
        if (this.currentTab != ShopTab.SHOP) {
            Iterator<PurchasedRewardRRO> iterator = this.purchasedRewards.iterator();
            int index = 0;
            int foundIndex = -1;
            while (iterator.hasNext()) {
                // The first match wins; later entries with the same id are not examined.
                if (iterator.next().getId() == rewardId) {
                    foundIndex = index;
                    break;
                }

                ++index;
            }

            if (foundIndex >= 0) {
                // Offset by the header and points rows
                this.notifyItemChanged(foundIndex + 2);
                // A full data-set change follows, so every row rebinds, not only the matched one.
                this.notifyDataSetChanged();
            }
        }

    }
}

/*
 * Shows the rewards shop as a two-column grid and passes its events to an injected
 * RewardsPresenter, which answers through the RewardsView methods. Dependencies are injected in
 * onAttach. The grid is set up and the presenter attached when the view is created, and each
 * resume asks for a reload whose data arrives in showRewards. A tap stores the tapped views and
 * tells the presenter, and its answer opens a detail activity that uses those views as shared
 * elements. A purchase activity returning result 101 for request 100 makes the presenter refresh,
 * and showRefreshed then switches to the purchased tab.
 */
package no.dravanor.loyaltyapp.components.rewards.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import no.dravanor.loyaltyapp.components.rewards.R
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO
import no.dravanor.loyaltyapp.components.rewards.injection2.RewardsComponentHolder
import no.dravanor.loyaltyapp.components.rewards.injection.DaggerRewardsComponent2 as DaggerRewardsComponent
import no.dravanor.loyaltyapp.components.rewards.injection.RewardsComponent2 as RewardsComponent
import no.dravanor.loyaltyapp.components.rewards.injection.module.RewardsActivityModule
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivity
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardToPurchaseActivity

class RewardsShopFragment : Fragment(), RewardsView, ActivationListener {

    @Inject lateinit var presenter: RewardsPresenter
    @Inject lateinit var config: RewardsConfig

    /**
     * Null until the first showRewards after each view creation, so showBalance, showError,
     * showRefreshed and onRewardActivated do nothing before then.
     */
    private var adapter: RewardsShopAdapter? = null
    lateinit var layoutManager: GridLayoutManager
    lateinit var emptyLayoutManager: GridLayoutManager
    lateinit var component: RewardsComponent

    /**
     * Looked up through requireView on each access, so it throws while the fragment has no view
     * and may only be used between onViewCreated and onDestroyView.
     */
    private val rewardsShopRecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rewardsShopRecyclerView)

    /**
     * Set by the click callbacks in showRewards and read by showPurchaseConfirmation and
     * showPurchasedReward; being lateinit, reading them before any click throws.
     */
    lateinit var pendingRewardImage: ImageView
    lateinit var pendingRewardPrice: LinearLayout

    private fun injectDependencies() {
        // Builds the component from the application-wide dependencies in RewardsComponentHolder
        // plus a module bound to the host activity, then fills the @Inject fields; the fragment
        // must be attached to an activity.
        component = DaggerRewardsComponent.builder()
            .setDependencies(RewardsComponentHolder.INSTANCE.getComponent(activity!!.application))
            .setRewardsModule(RewardsActivityModule(activity!!))
            .build()
        component.injectCouponFragment(this)
    }

    private fun setupRecyclerView() {
        layoutManager = GridLayoutManager(activity, 2)
        layoutManager.spanSizeLookup = ShopSpanSizeLookup()

        emptyLayoutManager = GridLayoutManager(activity, 2)
        emptyLayoutManager.spanSizeLookup = ShopEmptySpanSizeLookup()

        rewardsShopRecyclerView.layoutManager = layoutManager
    }

    override fun showBalance(balance: Int) {
        adapter?.setPoints(balance)
    }

    override fun showError() {
        adapter?.selectShopTab()
    }

    override fun onActivated(state: Int) {
        // State 0 starts the presenter and 1 stops it; any other value is ignored.
        if (state == 0) {
            presenter.onStart()
        } else if (state == 1) {
            presenter.onStop()
        }
    }

    override fun showRefreshed() {
        adapter?.selectPurchasedTab()
    }

    override fun onRewardActivated(index: Int) {
        adapter?.refreshPurchasedReward(index)
    }

    override fun showRewards(rewards: RewardsRRO, purchasedRewardsRRO: PurchasedRewardsRRO, balance: Int) {
        // The adapter is built once per view with the first data and then only updated, so the click
        // callbacks and layout managers handed to it here stay fixed for its lifetime.
        if (adapter == null) {
            val availableRewards = rewards.rewards
            // This shadowing name holds the purchased list sorted by PurchasedRewardsComparator,
            // while availableRewards keeps the shop list in its given order.
            val rewards = purchasedRewardsRRO.rewards.sortedWith(PurchasedRewardsComparator())

            adapter = RewardsShopAdapter(
                balance,
                config,
                availableRewards,
                rewards,
                rewardsShopRecyclerView,
                layoutManager,
                this,
                emptyLayoutManager,
                { reward, image, price ->
                    pendingRewardImage = image
                    pendingRewardPrice = price
                    presenter.onRewardClicked(reward)
                },
                { reward, image ->
                    pendingRewardImage = image
                    presenter.onPurchasedRewardClicked(reward)
                }
            )
            rewardsShopRecyclerView.adapter = adapter
        } else {
            adapter!!.updateRewards(
                balance, rewards.rewards,
                purchasedRewardsRRO.rewards.sortedWith(PurchasedRewardsSecondaryComparator())
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 100 is the request code used in showPurchaseConfirmation; the refresh only runs when
        // that activity set result 101.
        if (requestCode == 100 && resultCode == 101) {
            presenter.onRefreshed()
        }
    }

    // Purchased rewards that still have usage are listed first.
    class PurchasedRewardsComparator : Comparator<PurchasedRewardRRO> {
        override fun compare(reward1: PurchasedRewardRRO, reward2: PurchasedRewardRRO): Int {
            val hasUsage1 = !reward1.hasUsage()
            val hasUsage2 = !reward2.hasUsage()

            // Booleans order false before true, so a reward with usage (negated to false) gives -1
            // against one without, and sortedWith keeps equal items in their earlier order.
            return hasUsage1.compareTo(hasUsage2)
        }
    }

    class PurchasedRewardsSecondaryComparator : Comparator<PurchasedRewardRRO> {
        override fun compare(reward1: PurchasedRewardRRO, reward2: PurchasedRewardRRO): Int {
            val hasUsage1 = !reward1.hasUsage()
            val hasUsage2 = !reward2.hasUsage()

            return hasUsage1.compareTo(hasUsage2)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenter and config are set before any later
        // lifecycle callback uses them.
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_shop, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        // Dropping the adapter makes the next showRewards build a new one bound to the new
        // RecyclerView and layout managers.
        adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from either detail activity, so points and
        // lists are reloaded.
        presenter.onReloadRequested()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Paired with detachView in onDestroyView, so every recreated view is attached again.
        presenter.attachView(this)
    }

    override fun showPurchaseConfirmation(
        reward: RewardRRO,
        balance: Int,
        level: Int
    ) {
        activity?.let {
            // The transition names are the reward id and the id with a price suffix; the started
            // activity must give its views the same names for the animation to pair them.
            val itemImageTranslationPair = Pair(pendingRewardImage as View, reward.id.toString())
            val itemPriceTranslationPair = Pair(pendingRewardPrice as View, "${reward.id}price")
            val intent = Intent(it, RewardToPurchaseActivity::class.java).apply {
                putExtra("REWARD_TO_PURCHASE", reward)
                putExtra("BALANCE", balance)
                putExtra("LEVEL", level)
            }
            val options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(it, itemImageTranslationPair, itemPriceTranslationPair).toBundle()
            // Started for a result with request code 100 so onActivityResult can react to a
            // purchase.
            startActivityForResult(intent, 100, options)
        }
    }

    override fun showPurchasedReward(reward: PurchasedRewardRRO) {
        activity?.let {
            val itemImageTranslationPair = Pair(pendingRewardImage as View, reward.id.toString())
            val intent = Intent(it, PurchasedRewardActivity::class.java).apply {
                putExtra("PURCHASED_REWARD", reward)
            }
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(it, itemImageTranslationPair).toBundle()
            // Started without a result, so coming back from it only triggers the reload in
            // onResume.
            startActivity(intent, options)
        }
    }

    // The first two positions span the full row, the rest take one column each.
    class ShopSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Example: positions 0 and 1 each fill a row, then positions 2 and 3 share the next row.
         */
        override fun getSpanSize(index: Int) = if (index < 2) 2 else 1
    }

    class ShopEmptySpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Every item fills both columns, giving one item per row.
         */
        override fun getSpanSize(index: Int) = 2
    }

}

/*
 * Shows the rewards overview screen: points, progress, level texts, three achievement tiles, a
 * monthly bar chart and onboarding tooltips, through the OverviewView methods it implements. It
 * hands itself to the injected presenter through attachView. onAttach builds the Dagger component
 * and injects presenter and config. onViewCreated attaches the presenter and wires the click
 * handlers, onResume asks it to refresh, and onDestroyView detaches it. Each view method finds its
 * widgets through requireView, so it works only while the view exists. Errors, dialogs, tab
 * navigation and the bottom navigation overlay go to the host, cast directly to RewardsActivity.
 */
package no.dravanor.loyaltyapp.components.rewards.overview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.github.library.bubbleview.BubbleLinearLayout
import com.github.mikephil.charting.charts.BarChart

import java.util.Locale

import javax.inject.Inject

import no.dravanor.loyaltyapp.components.rewards.R
import no.dravanor.loyaltyapp.components.rewards.RewardsActivity
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByMonthRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO
import no.dravanor.loyaltyapp.components.rewards.injection2.RewardsComponentHolder
import no.dravanor.loyaltyapp.components.rewards.injection.DaggerRewardsComponent2 as DaggerRewardsComponent
import no.dravanor.loyaltyapp.components.rewards.injection.RewardsComponent2 as RewardsComponent
import no.dravanor.loyaltyapp.components.rewards.injection.module.RewardsActivityModule
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsView
import no.dravanor.loyaltyapp.components.rewards.tools.RewardsLevelMode
import no.dravanor.loyaltyapp.components.rewards.tools.customViews.ProgressView
import no.dravanor.loyaltyapp.components.rewards.tools.views.RewardDisplayKt.achievementByTypeColor
import no.dravanor.loyaltyapp.components.rewards.tools.views.animateCount
import no.dravanor.loyaltyapp.components.rewards.tools.views.animateProgress
import no.dravanor.loyaltyapp.components.rewards.tools.views.fillMonthlyChart
import no.dravanor.loyaltyapp.components.rewards.tools.views.iconRes
import no.dravanor.loyaltyapp.components.rewards.tools.views.label
import no.dravanor.loyaltyapp.components.rewards.tools.views.setRoundedBackground
import no.dravanor.loyaltyapp.components.rewards.tools.views.styleMonthlyChart
import no.dravanor.loyaltyapp.components.rewards.views.custom.SquareLinearLayout

class OverviewFragment : Fragment(), OverviewView {
    /**
     * Set during onAttach by component.injectProductCard; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: OverviewPresenter

    /**
     * onViewCreated reads its rewardsRepository value to decide whether the level texts are shown.
     */
    @Inject
    lateinit var config: RewardsConfig

    /**
     * Built in initComponent from the application-wide dependencies plus a RewardsActivityModule
     * for the host activity.
     */
    lateinit var component: RewardsComponent

    /**
     * Like every activity call here, this throws if the fragment is detached or hosted by
     * something other than a RewardsActivity.
     */
    override fun showError() = (activity as RewardsActivity).showError()

    override fun showPointsRange(start: Int, end: Int) {
        // Passes end before start to animateCount; showProgressRange below does the same with
        // animateProgress.
        requireView().findViewById<TextView>(R.id.rewardsPoints).animateCount(end, start)
    }
    override fun showProgressRange(start: Int, end: Int) {
        requireView().findViewById<ProgressView>(R.id.rewardsProgress).animateProgress(end, start)
    }

    /**
     * Only forwards the flag to the activity's setInterfaceEnabled; no view in this fragment
     * changes.
     */
    override fun setMembershipVisible(visible: Boolean) {
        (activity as RewardsActivity).setInterfaceEnabled(visible)
    }

    /**
     * Used when a next level exists: fills the remaining-points line and both level labels. It
     * then makes nextLevelTV and remainingPoints visible again, which undoes showLevelName's GONE.
     * This happens whatever level mode onViewCreated applied.
     */
    override fun showLevelRange(remaining: Int, currentLevel: String, nextLevel: String) {
        requireView().findViewById<TextView>(R.id.remainingPoints).text = String.format(
            getString(R.string.rewards_overview_remaining_points),
            remaining
        )
        requireView().findViewById<TextView>(R.id.currentLevelTV).text =
                String.format(getString(R.string.rewards_overview_level), currentLevel)
        requireView().findViewById<TextView>(R.id.nextLevelTV).text =
                String.format(getString(R.string.rewards_overview_level), nextLevel)

        requireView().findViewById<TextView>(R.id.nextLevelTV).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.remainingPoints).visibility = View.VISIBLE
    }

    /**
     * Used at the top level: remainingPoints gets the reached-max text instead of a count, and
     * nextLevelTV is set to GONE so it takes no space.
     */
    override fun showLevelName(currentLevel: String) {
        requireView().findViewById<TextView>(R.id.currentLevelTV).text =
                String.format(getString(R.string.rewards_overview_level), currentLevel)

        requireView().findViewById<TextView>(R.id.remainingPoints).text =
                getString(R.string.rewards_overview_reached_max_level)
        requireView().findViewById<TextView>(R.id.nextLevelTV).visibility = View.GONE
    }

    /**
     * Passes Locale.getDefault() explicitly; the level strings above use the one-argument
     * String.format, which also formats with the default locale.
     */
    override fun showTotalPoints(points: Int) {
        requireView().findViewById<TextView>(R.id.rewardsOverviewTooltip3Text).text = String.format(
            Locale.getDefault(),
            getString(R.string.rewards_tooltip_3_info),
            points
        )
    }

    override fun showMembershipGranted() = (activity as RewardsActivity).showInfoDialog()

    /**
     * Fills one tile: icon and label are chosen by achievement.type, and the points text is the
     * earned total with a p suffix (250 becomes "250p"). The background colour comes from
     * achievementByTypeColor. context!! throws if the fragment is detached.
     */
    private fun bindAchievementTile(
        achievement: AchievementByTypeRRO,
        layout: LinearLayout,
        icon: ImageView,
        description: TextView,
        points: TextView
    ) {
        icon.setImageResource(iconRes(context!!, achievement.type))
        description.text = label(context!!, achievement.type)
        points.text = "${achievement.total_amount_earned}p"
        layout.setRoundedBackground(achievementByTypeColor(achievement))
    }

    /**
     * Binds list entries 0, 1 and 2 to tiles 1, 2 and 3, so the list order decides which tile
     * shows which type. A list with fewer than three entries throws IndexOutOfBoundsException, and
     * entries after the third are ignored.
     */
    override fun showAchievementsByType(achievementsData: List<AchievementByTypeRRO>) {
        val eventAchievement = achievementsData[0]
        val eventTile = requireView().findViewById<SquareLinearLayout>(R.id.rewardsOverviewAchievementsTile1)
        val eventIcon = requireView().findViewById<ImageView>(R.id.rewardsOverviewAchievementsTile1Icon)
        val eventDescription = requireView().findViewById<TextView>(R.id.rewardsOverviewAchievementsTile1Description)
        val eventPoints = requireView().findViewById<TextView>(R.id.rewardsOverviewAchievementsTile1Points)
        bindAchievementTile(eventAchievement, eventTile, eventIcon, eventDescription, eventPoints)

        val purchaseAchievement = achievementsData[1]
        val purchaseTile = requireView().findViewById<SquareLinearLayout>(R.id.rewardsOverviewAchievementsTile2)
        val purchaseIcon = requireView().findViewById<ImageView>(R.id.rewardsOverviewAchievementsTile2Icon)
        val purchaseDescription = requireView().findViewById<TextView>(R.id.rewardsOverviewAchievementsTile2Description)
        val purchasePoints = requireView().findViewById<TextView>(R.id.rewardsOverviewAchievementsTile2Points)
        bindAchievementTile(purchaseAchievement, purchaseTile, purchaseIcon, purchaseDescription, purchasePoints)

        val consultingAchievement = achievementsData[2]
        val consultingTile = requireView().findViewById<SquareLinearLayout>(R.id.rewardsOverviewAchievementsTile3)
        val consultingIcon = requireView().findViewById<ImageView>(R.id.rewardsOverviewAchievementsTile3Icon)
        val consultingDescription = requireView().findViewById<TextView>(R.id.rewardsOverviewAchievementsTile3Description)
        val consultingPoints = requireView().findViewById<TextView>(R.id.rewardsOverviewAchievementsTile3Points)
        bindAchievementTile(consultingAchievement, consultingTile, consultingIcon, consultingDescription, consultingPoints)
    }

    /**
     * Styles the chart from the data first and then fills it; both calls act on the same BarChart,
     * looked up twice.
     */
    override fun showMonthlyAchievements(achievementsData: List<AchievementByMonthRRO>) {
        requireView().findViewById<BarChart>(R.id.rewardsOverviewMonthlyChart).apply {
            styleMonthlyChart(achievementsData)
        }
        requireView().findViewById<BarChart>(R.id.rewardsOverviewMonthlyChart).apply {
            fillMonthlyChart(achievementsData)
        }
    }

    /**
     * Unlike the range methods, this passes only the target values to animateProgress and
     * animateCount.
     */
    override fun showProgress(progress: Int, points: Int) {
        requireView().findViewById<ProgressView>(R.id.rewardsProgress).animateProgress(progress)
        requireView().findViewById<TextView>(R.id.rewardsPoints).animateCount(points)
    }

    /**
     * Steps 1, 2 and 3 each show only their matching tooltip, and step 0 hides every tooltip and
     * overlay. Step 1 shows the top, bottom and use-points overlays. Step 2 shows top, middle and
     * bottom but hides use-points. Step 3 shows middle, bottom and use-points but not top. Any
     * other value shows no tooltip but every overlay.
     */
    override fun setOnboardingStep(step: Int) {
        requireView().findViewById<BubbleLinearLayout>(R.id.rewardsOverviewTooltip1).visibility =
                if (step == 1) View.VISIBLE else View.GONE

        requireView().findViewById<BubbleLinearLayout>(R.id.rewardsOverviewTooltip2).visibility =
                if (step == 2) View.VISIBLE else View.GONE

        requireView().findViewById<BubbleLinearLayout>(R.id.rewardsOverviewTooltip3).visibility =
                if (step == 3) View.VISIBLE else View.GONE

        requireView().findViewById<View>(R.id.rewardsOverviewTopOverlay).visibility = if (step in listOf(0, 3)) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.rewardsOverviewMiddleOverlay).visibility = if (step in listOf(0, 1)) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.rewardsOverviewBottomOverlay).visibility = if (step == 0) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.usePointsButtonOverlay).visibility = if (step in listOf(0, 2)) View.GONE else View.VISIBLE

        // Only step 0 removes the click-steal overlay and hides the activity's bottom navigation
        // overlay; every other step shows both.
        if (step == 0) {
            requireView().findViewById<View>(R.id.rewardsOverviewClickStealOverlay).visibility = View.GONE
            (activity as RewardsActivity).hideBottomNavigationOverlay()
        } else {
            requireView().findViewById<View>(R.id.rewardsOverviewClickStealOverlay).visibility = View.VISIBLE
            (activity as RewardsActivity).showBottomNavigationOverlay()
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_overview, container, false)

    /**
     * Uses activity!!, so it must run only once the fragment has a host, which onAttach provides.
     */
    private fun initComponent() {
        component = DaggerRewardsComponent.builder()
            .setDependencies(RewardsComponentHolder.INSTANCE.getComponent(activity!!.application))
            .setRewardsModule(RewardsActivityModule(activity!!))
            .build()
        // presenter and config are read after this point, in onViewCreated, onResume and
        // onDestroyView.
        component.injectProductCard(this)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the fields are ready for the later callbacks. A
        // new component is built on every attach.
        initComponent()
        super.onAttach(context)
    }

    /**
     * Detached in onDestroyView, not onDetach, so the presenter can't reach requireView after the
     * view is gone. onViewCreated attaches it again for every new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just the first; onViewCreated, which attaches the presenter,
        // always comes before onResume.
        presenter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        // Swallows clicks so the content below the onboarding overlay stays inactive
        requireView().findViewById<View>(R.id.rewardsOverviewClickStealOverlay).setOnClickListener(NoOpClickListener)
        // The info icon reports dismissal to the presenter instead of changing the onboarding step
        // here.
        requireView().findViewById<ImageView>(R.id.rewardsOverviewInfoIcon).setOnClickListener { presenter.onOnboardingDismissed() }
        requireView().findViewById<TextView>(R.id.rewardsOverviewEarnMorePoints).setOnClickListener { openEarnMorePoints() }
        requireView().findViewById<TextView>(R.id.useYourPointsButton).setOnClickListener { openUsePoints() }
        // This text link and the tiles container below both collapse the slide through
        // openYourActivities.
        requireView().findViewById<TextView>(R.id.rewardsOverviewYourActivities).setOnClickListener { openYourActivities() }
        requireView().findViewById<LinearLayout>(R.id.rewardsOverviewTilesContainer).setOnClickListener { openYourActivities() }
        // Tooltips 1 and 2 advance the step locally without the presenter. Tooltip 3 instead asks
        // the presenter to refresh progress and the activity to refresh achievements, and sets no
        // step itself.
        requireView().findViewById<BubbleLinearLayout>(R.id.rewardsOverviewTooltip1).setOnClickListener { setOnboardingStep(2) }
        requireView().findViewById<BubbleLinearLayout>(R.id.rewardsOverviewTooltip2).setOnClickListener { setOnboardingStep(3) }
        requireView().findViewById<BubbleLinearLayout>(R.id.rewardsOverviewTooltip3).setOnClickListener { presenter.refreshProgress(); (activity as RewardsActivity).refreshAchievements() }

        // With levels, all three level texts show. Otherwise the two level labels are GONE, and
        // remainingPoints is INVISIBLE, so it still keeps its space in the layout.
        if (config.rewardsRepository == RewardsLevelMode.WITH_LEVELS) {
            requireView().findViewById<TextView>(R.id.currentLevelTV).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.nextLevelTV).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.remainingPoints).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.currentLevelTV).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.nextLevelTV).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.remainingPoints).visibility = View.INVISIBLE
        }
    }

    /**
     * The three navigation helpers are public and only forward to the host activity.
     */
    fun openEarnMorePoints() = (activity as RewardsActivity).showActivitiesTab()

    fun openUsePoints() = (activity as RewardsActivity).showShopTab()

    fun openYourActivities() = (activity as RewardsActivity).collapseSlide()
}

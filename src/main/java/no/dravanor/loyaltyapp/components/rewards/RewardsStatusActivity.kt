/*
 * Shows whether the user is in the rewards program and lets them leave it. The presenter is
 * injected through Dagger and attached in onCreate. Each onResume asks it to reload the status,
 * and showMembershipState switches between four panels. The opt-out button reaches the presenter,
 * which opens a confirm dialog through showError. The dialog's answer comes back through onConfirm
 * or onCancel. The results of leaving appear as toasts or close the screen.
 */
package no.dravanor.loyaltyapp.components.rewards

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.resources.ToastUtils
import javax.inject.Inject
import no.dravanor.loyaltyapp.components.rewards.injection2.RewardsComponentHolder
import no.dravanor.loyaltyapp.components.rewards.injection.DaggerRewardsComponent2 as DaggerRewardsComponent
import no.dravanor.loyaltyapp.components.rewards.injection.RewardsComponent2 as RewardsComponent
import no.dravanor.loyaltyapp.components.rewards.injection.module.RewardsActivityModule
import no.dravanor.loyaltyapp.components.rewards.screens.OptOutConfirmDialog
import no.dravanor.loyaltyapp.components.rewards.tools.RewardDialogs

/**
 * Implements the dialog listener so the confirm dialog opened in showError can report its choice
 * straight back to this activity.
 */
class RewardsStatusActivity : AppCompatActivity(), RewardsStatusView, OptOutConfirmDialog.RewardsStatusListener {

    /**
     * Set by component.injectRewardsStatusActivity in initComponent, so it must not be read before
     * onCreate has run that call.
     */
    @Inject
    lateinit var presenter: RewardsStatusPresenter

    lateinit var component: RewardsComponent

    /**
     * Each getter calls findViewById on every access and caches nothing, so these work only after
     * setContentView in onCreate.
     */
    private val rewardsStatusErrorView get() = findViewById<View>(R.id.rewardsStatusErrorView)
    private val rewardsStatusOptOutButton get() = findViewById<View>(R.id.rewardsStatusOptOutButton)
    private val rewardsStatusOptInButton get() = findViewById<View>(R.id.rewardsStatusOptInButton)
    private val rewardsStatusLoading get() = findViewById<View>(R.id.rewardsStatusLoading)
    private val rewardsStatusInProgramContent get() = findViewById<View>(R.id.rewardsStatusInProgramContent)
    private val rewardsStatusNotInProgramContent get() = findViewById<View>(R.id.rewardsStatusNotInProgramContent)


    /**
     * A tap on the error view retries the load. The opt-out button goes through the presenter,
     * which ends in the confirm dialog. The opt-in button replaces this screen with
     * RewardsActivity.
     */
    private fun setupClickListeners() {
        rewardsStatusErrorView.setOnClickListener {
            presenter.loadStatus()
        }
        rewardsStatusOptOutButton.setOnClickListener {
            presenter.onOptInClicked()
        }
        rewardsStatusOptInButton.setOnClickListener {
            // An empty extras array means RewardsActivity is started with no extras.
            startActivity(org.jetbrains.anko.internals.AnkoInternals.createIntent(this, RewardsActivity::class.java, arrayOf()))
            finish()
        }
    }

    /**
     * Builds the component from the shared dependencies plus an activity module bound to this
     * instance, then injects the presenter field.
     */
    private fun initComponent() {
        component = DaggerRewardsComponent.builder()
                .setDependencies(RewardsComponentHolder.INSTANCE.getComponent(application))
                .setRewardsModule(RewardsActivityModule(this))
                .build()
        component.injectRewardsStatusActivity(this)
    }

    /**
     * Called by the presenter when leaving the program fails, after it has switched back to the
     * MEMBERSHIP panel.
     */
    override fun showLoading() {
        ToastUtils.showToastById(this, R.string.rewards_opt_out_error, 1)
    }

    /**
     * The presenter calls this from onOptInClicked; the user's answer returns through onConfirm or
     * onCancel.
     */
    override fun showError() {
        RewardDialogs.INSTANCE.showOptOutConfirm(this)
    }

    /**
     * Called after a successful leave, just before showTermsDialog closes the screen.
     */
    override fun showMembershipContent() {
        ToastUtils.showToastById(this, R.string.rewards_opted_out, 1)
    }

    /**
     * Dialog cancel only records an analytics event in the presenter; the status is not reloaded.
     */
    override fun onCancel() {
        presenter.onRetry()
    }

    override fun onConfirm() {
        presenter.leaveProgram()
    }

    /**
     * Wraps the base context with ViewPump so this activity's view inflation goes through
     * ViewPump.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Called on token expiry, after the presenter has already run the post-logout operation.
     */
    override fun hideLoading() {
        ToastUtils.showToastById(this, R.string.rewards_session_expired, 1)
    }

    override fun showTermsDialog() {
        finish()
    }

    /**
     * initComponent runs before super.onCreate. setContentView must come before the toolbar setup
     * and the click listeners, because the view getters look views up in the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_rewards_status)

        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        // The !! holds because setSupportActionBar has just installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        presenter.attachView(this)
        setupClickListeners()
    }

    override fun onDestroy() {
        // Detaching before super lets network callbacks that arrive later see a null view and do
        // nothing.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the up arrow enabled in onCreate, handled as a plain close.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the panels refresh when the user comes back from another
        // screen.
        presenter.loadStatus()
    }

    /**
     * Exactly one panel is visible. For example, ERROR shows only the error view, and LOADING
     * shows only the spinner.
     */
    override fun showMembershipState(view: MembershipState) {
        rewardsStatusLoading.visibility = (if (view == MembershipState.LOADING) View.VISIBLE else View.GONE)
        rewardsStatusErrorView.visibility = (if (view == MembershipState.ERROR) View.VISIBLE else View.GONE)
        rewardsStatusInProgramContent.visibility = (if (view == MembershipState.MEMBERSHIP) View.VISIBLE else View.GONE)
        rewardsStatusNotInProgramContent.visibility = (if (view == MembershipState.NOT_A_MEMBER) View.VISIBLE else View.GONE)
    }
}

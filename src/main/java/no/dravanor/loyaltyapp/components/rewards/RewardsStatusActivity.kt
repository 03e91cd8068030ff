package no.dravanor.loyaltyapp.components.rewards

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.resources.ToastUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_rewards_status.*
import no.dravanor.loyaltyapp.components.rewards.injection2.RewardsComponentHolder
import no.dravanor.loyaltyapp.components.rewards.injection.components.DaggerRewardsComponent
import no.dravanor.loyaltyapp.components.rewards.injection.components.RewardsComponent
import no.dravanor.loyaltyapp.components.rewards.injection.modules.RewardsActivityModule
import no.dravanor.loyaltyapp.components.rewards.screens.OptOutConfirmDialog
import no.dravanor.loyaltyapp.components.rewards.tools.RewardDialogs

class RewardsStatusActivity : AppCompatActivity(), RewardsStatusView, OptOutConfirmDialog.RewardsStatusListener {

    @Inject
    lateinit var presenter: RewardsStatusPresenter

    lateinit var component: RewardsComponent


    /**
     * Tapping the error view retries the status load; the opt-out button routes through the
     * presenter, which shows the confirm dialog.
     */
    private fun setupClickListeners() {
        rewardsStatusErrorView.setOnClickListener {
            presenter.loadStatus()
        }
        rewardsStatusOptOutButton.setOnClickListener {
            presenter.onOptInClicked()
        }
        // Opening RewardsActivity also finishes this screen, so back does not return here.
        rewardsStatusOptInButton.setOnClickListener {
            startActivity(k.b.a.e.a_2.a(this, RewardsActivity::class.java, arrayOf()))
            finish()
        }
    }

    private fun initComponent() {
        component = DaggerRewardsComponent.builder()
                .setDependencies(RewardsComponentHolder.getComponent(application))
                .rewardsActivityModule(RewardsActivityModule(this))
                .build()
        component.injectRewardsStatusActivity(this)
    }

    /**
     * These view callbacks show toasts or dialogs; the presenter decides when each is called.
     */
    override fun showLoading() {
        ToastUtils.show(this, R.string.rewards_opt_out_error, 1)
    }

    override fun showError() {
        RewardDialogs.showOptOutConfirm(this)
    }

    override fun showMembershipContent() {
        ToastUtils.show(this, R.string.rewards_opted_out, 1)
    }

    override fun onRetry() {
        presenter.onRetry()
    }

    override fun leaveProgram() {
        presenter.leaveProgram()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(e.a.a.a.g_2.c.a(newBase))
    }

    override fun hideLoading() {
        ToastUtils.show(this, R.string.rewards_session_expired, 1)
    }

    override fun showTermsDialog() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and the presenter injected before super.onCreate, so presenter is
        // set before anything in the Activity's creation can reach it.
        initComponent()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_rewards_status)

        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar!!.s(true)

        presenter.attachView(this)
        setupClickListeners()
    }

    /**
     * The view is detached before super.onDestroy so presenter callbacks that arrive later find no
     * view and do nothing.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow closes the screen instead of navigating up.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Status is reloaded on every resume, not just on create, so returning to this screen
        // refreshes membership.
        presenter.loadStatus()
    }

    override fun showMembershipState(view: MembershipState) {
        // Exactly one of the four panels is shown; every state not matched hides the panel, so
        // each state hides the other three.
        rewardsStatusLoading.visibility = (if (view == MembershipState.LOADING) View.VISIBLE else View.GONE)
        rewardsStatusErrorView.visibility = (if (view == MembershipState.ERROR) View.VISIBLE else View.GONE)
        rewardsStatusInProgramContent.visibility = (if (view == MembershipState.MEMBERSHIP) View.VISIBLE else View.GONE)
        rewardsStatusNotInProgramContent.visibility = (if (view == MembershipState.NOT_A_MEMBER) View.VISIBLE else View.GONE)
    }
}

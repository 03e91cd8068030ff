/*
 * Drives the membership status screen. It loads the status through GetStatusInteractor and maps
 * the result to a MembershipState. It leaves the program through LeaveProgramInteractor, which on
 * success also resets the onboarding and maximum-points storage and clears the rewards view state.
 * The view is held as a nullable reference between attachView and detachView, and every callback
 * reaches it through a null check, so results arriving after detach are dropped. Each user action
 * also sends an analytics event.
 */
package no.dravanor.loyaltyapp.components.rewards

import app.tracker.events.ShopScreenTracker
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusCallback
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor
import no.dravanor.loyaltyapp.components.rewards.api.interactors.LeaveProgramCallback
import no.dravanor.loyaltyapp.components.rewards.api.interactors.LeaveProgramInteractor
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPrefs
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPrefs

class RewardsStatusPresenter(private val getStatusInteractor: GetStatusInteractor,
                             private val postLogoutOperation: PostLogoutOperation,
                             private val maximumPointsStorage: MaximumPointsPrefs,
                             private val leaveProgramInteractor: LeaveProgramInteractor,
                             private val rewardsRepository: RewardsViewState,
                             private val rewardsOnboardingStorage: OnboardingPrefs,
                             private val analytics: ShopScreenTracker) {

    /**
     * Null before attachView and after detachView.
     */
    private var view: RewardsStatusView? = null


    fun attachView(view: RewardsStatusView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
        // Detaching also flushes the pending analytics events.
        analytics.flush()
    }

    /**
     * Only records analytics; the view is not touched.
     */
    fun onRetry() {
        analytics.onShopDirectionsClicked()
    }

    /**
     * Shows the spinner first; each outcome then replaces it through the view.
     */
    fun leaveProgram() {
        view?.showMembershipState(MembershipState.LOADING)
        analytics.onShopRefreshed()
        leaveProgramInteractor.leave(object : LeaveProgramCallback {
            override fun onFailure() {
                // On failure the view goes back to the member panel, since the user is still in
                // the program.
                view?.showMembershipState(MembershipState.MEMBERSHIP)
                view?.showLoading()
            }

            override fun onSuccess() {
                // Local state is wiped before the view hears about success.
                rewardsOnboardingStorage.reset()
                maximumPointsStorage.reset()
                rewardsRepository.clear()
                view?.showMembershipContent()
                view?.showTermsDialog()
            }

            override fun onTokenExpired() {
                postLogoutOperation.execute()
                view?.hideLoading()
            }
        })
    }

    /**
     * Shows LOADING, then SUCCESS maps the membership flag to MEMBERSHIP or NOT_A_MEMBER, and
     * failure maps to ERROR.
     */
    fun loadStatus() {
        analytics.onShopListClosed()
        view?.showMembershipState(MembershipState.LOADING)
        // Always requests page 1.
        getStatusInteractor.getStatus(1, object : GetStatusCallback {

            override fun onFailure() {
                view?.showMembershipState(MembershipState.ERROR)
            }

            override fun onSuccess(status: StatusRRO) {
                // Shadows the property with a local copy and returns early when no view is
                // attached.
                val view = view ?: return
                if (status.membership) {
                    view.showMembershipState(MembershipState.MEMBERSHIP)
                } else {
                    view.showMembershipState(MembershipState.NOT_A_MEMBER)
                }
            }

            override fun onTokenExpired() {
                postLogoutOperation.execute()
                view?.hideLoading()
            }
        })
    }

    /**
     * Opens the confirm dialog only; the actual leave happens later, through leaveProgram after
     * the user confirms.
     */
    fun onOptInClicked() {
        analytics.onShopSortChanged()
        view?.showError()
    }
}

/*
 * Buys a reward through the API on the io scheduler and delivers every outcome on the Android main
 * thread. On success it reloads all data through GetAllDataInteractor, stores the result in
 * RewardsViewState and reports success. Errors are mapped to specific callback methods. A 460
 * response refreshes the token and then retries the same purchase.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors

import okhttp3.ResponseBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager
import no.dravanor.loyaltyapp.components.rewards.screens.RewardsViewState
import retrofit2.HttpException
import java.util.Locale

class PurchaseRewardInteractor(
    private val apiManager: RewardsApiManager,
    private val refreshTokenDelegate: RefreshTokenDelegate,
    private val getAllDataInteractor: GetAllDataInteractor,
    private val rewardsRepository: RewardsViewState) {

    private fun getAllData(callback: PurchaseRewardCallback) {
        getAllDataInteractor.getAllData(1, true, object : GetAllDataCallback {
            override fun onTokenExpired() = callback.onTokenExpired()

            // The purchase itself went through; only reloading the data failed
            override fun onFailure() = callback.onSuccess()

            override fun onSuccess(allData: AllDataAfterBalanceChangedResponse) {

            }

            // The repository is updated before the caller is notified, so the caller's success
            // handler already sees the reloaded state.
            override fun onSuccess(allData: AllDataResponse) {
                rewardsRepository.applyAllData(allData)
                callback.onSuccess()
            }

            // A member outside the rewards program gets the generic failure callback, even though
            // the purchase call itself succeeded.
            override fun memberNotInRewardsProgram() = callback.onFailure()
        })
    }

    /**
     * Only HTTP 460 and 422 get special handling; a non-HTTP error or any other status code ends
     * in onFailure.
     */
    private fun handleError(rewardId: Int, e: Throwable, callback: PurchaseRewardCallback) {
        if (e is HttpException && e.code() == 460) {
            onMemberNotAuthorized(rewardId, callback)
        }
        else if (e is HttpException && e.code() == 422) {
            // The body is lowercased so the phrase match ignores case, e.g. "Not Enough Points"
            // becomes "not enough points" and calls onNotEnoughPoints. The first phrase that
            // matches wins. A null body, or one with none of the phrases, falls through to
            // onFailure.
            val errorBody = e.response()!!.errorBody()?.string()?.lowercase(Locale.getDefault())
            when {
                errorBody?.contains("not enough points") == true -> callback.onNotEnoughPoints()
                errorBody?.contains("global limit exceeded") == true -> callback.onLimitExceeded()
                errorBody?.contains("level is not high enough") == true -> callback.onMemberLevelNotHighEnough()
                else -> callback.onFailure()
            }
        }
        else {
            callback.onFailure()
        }
    }

    /**
     * Refreshes the token and then repeats the whole purchase with the same id and callback. A
     * refresh error ends in onFailure and an expired token ends in onTokenExpired.
     */
    private fun onMemberNotAuthorized(rewardId: Int, callback: PurchaseRewardCallback) {
        refreshTokenDelegate.refreshToken(object : RefreshTokenDelegate.RefreshTokenCallback {
            override fun success() = purchaseReward(rewardId, callback)

            override fun error(e: Throwable) = callback.onFailure()

            override fun tokenExpired() = callback.onTokenExpired()
        })
    }

    /**
     * This is the entry point. The response body is never read; only a successful completion
     * triggers the data reload.
     */
    fun purchaseReward(id: Int, callback: PurchaseRewardCallback) {
        apiManager.purchaseReward(id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<ResponseBody> {
                    getAllData(callback)
                },
                Action1<Throwable> { e ->
                    handleError(id, e, callback)
                })
    }
}

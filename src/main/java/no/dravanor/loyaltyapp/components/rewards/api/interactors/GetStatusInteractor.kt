/*
 * Loads one page of membership status from RewardsApiManager on the io scheduler and delivers the
 * result to a GetStatusCallback on the Android main thread. An HTTP 460 triggers a token refresh
 * through RefreshTokenDelegate, and a successful refresh reissues the same request. Any other
 * error, or a failed refresh, goes to onFailure, and an expired refresh goes to onTokenExpired.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors

import java.util.concurrent.TimeUnit

import rx.android.schedulers.AndroidSchedulers
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager
import retrofit2.HttpException

class GetStatusInteractor(private val apiManager: RewardsApiManager,
                          private val refreshTokenDelegate: RefreshTokenDelegate) {

    companion object {
        /**
         * Readable from outside but settable only inside this class, and nothing here changes it,
         * so every request asks for 10 items.
         */
        var PAGE_SIZE = 10
            private set
    }


    /**
     * The delay is applied after the response arrives, before the callback runs; the default of 0
     * adds no wait.
     */
    fun getStatus(page: Int, callback: GetStatusCallback, delayInMillis: Long = 0) {
        apiManager.getStatus(page, PAGE_SIZE)
                .delay(delayInMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success -> callback.onSuccess(success) },
                        { error -> handleError(page, error, callback) })

    }

    private fun handleError(page: Int, e: Throwable, callback: GetStatusCallback) {
        // 460: member not authorized, refresh the token and retry
        if (e is HttpException && e.code() == 460) {
            onMemberNotAuthorized(page, callback)
        } else {
            callback.onFailure()
        }
    }

    private fun onMemberNotAuthorized(page: Int, callback: GetStatusCallback) {
        refreshTokenDelegate.refreshToken(object : RefreshTokenDelegate.RefreshTokenCallback {
            override fun success() {
                // Retries with the original page and callback and the default delay of 0; another
                // 460 starts another refresh.
                getStatus(page, callback)
            }

            override fun error(e: Throwable) {
                callback.onFailure()
            }

            override fun tokenExpired() {
                callback.onTokenExpired()
            }
        })
    }
}

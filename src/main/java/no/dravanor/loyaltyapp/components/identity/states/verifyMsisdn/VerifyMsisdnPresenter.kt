/*
 * Loads the member profile and decides whether the phone number needs an SMS verification, then
 * reports every outcome through the view methods. loadProfile fetches on the IO scheduler and
 * delivers on the main thread; a 401 refreshes the token and reloads, and a profile with an
 * already verified number ends the flow. On submit, the parsed number is compared with
 * currentMsisdn, which handleProfile records. A changed number is first saved with a partial
 * profile update and then sent a code, while an unchanged one is sent a code directly. An expired
 * token always leads to postLogoutOperation.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn

import app.ui.base.WeakViewPresenter
import no.dravanor.loyaltyapp.components.identity.AuthManager
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser
import no.dravanor.loyaltyapp.components.identity.notifications.FieldError
import no.dravanor.loyaltyapp.components.identity.profile.model.PhoneNumberUpdater
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileListener
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSubmitView
import retrofit2.Response
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The view is held by WeakViewPresenter, so every callback checks or null-guards it because the
 * activity may be gone when async results arrive.
 */
class VerifyMsisdnPresenter(
        private val identityManager: IdentityRepository,
        private val authenticator: AuthManager,
        private val refreshTokenDelegate: RefreshTokenDelegate,
        private val postLogoutOperation: PostLogoutOperation,
        private val msisdnParser: MsisdnParser,
        private val verifyMsisdnVerificationSmsInteractor: PhoneNumberUpdater,
        private val updateProfilePropertyPartiallyInteractor: ProfileSubmitView) : WeakViewPresenter<VerifyMsisdnView>() {

    /**
     * Holds countryCode + number from the last loaded profile, or null when the stored number is
     * missing or unparseable.
     */
    private var currentMsisdn: String? = null

    /**
     * Without a session, it calls showLoading, which in the activity completes authentication and
     * finishes, so no fetch is made.
     */
    fun loadProfile() {
        if (authenticator.session == null) {
            view?.showLoading()
            return
        }

        if (hasView()) {
            view?.showState(VerifyMsisdnState.LOADING)
        }

        identityManager.getMember(authenticator.accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Any emitted Response goes to handleUserResponse, whatever its HTTP status;
                    // only a thrown error goes straight to the error state.
                    success -> handleUserResponse(success)
                }, { showErrorState() })
    }

    /**
     * A parsed number equal to currentMsisdn skips the profile update. An unparseable input is
     * split by emptiness: an empty one shakes the field, and a non-empty one opens the
     * invalid-number dialog.
     */
    fun onMsisdnSubmitted(login: String) {
        if (!hasView()) {
            return
        }

        val msisdnInput = msisdnParser.parse(login)
        if (msisdnInput != null) {
            if (currentMsisdn == msisdnInput.mobileNumber) {
                sendVerificationSms(msisdnInput.mobileNumber)
            } else {
                updateMsisdnProfile(msisdnInput.mobileNumber)
            }
        } else {
            if (login.isEmpty()) {
                view!!.showContent()
            } else {
                view!!.showKeyboard()
            }
        }
    }

    /**
     * A 401 triggers one token refresh, and on success loadProfile runs again from the start.
     */
    private fun handleUserResponse(response: Response<UserRRO>) {
        if (response.isSuccessful && response.body() != null) {
            handleProfile(response.body()!!)

        } else if (response.code() == 401) {
            refreshTokenAndRetry()

        } else {
            showErrorState()
        }
    }

    /**
     * For a verified number, the view gets the "already verified" toast and then showLoading,
     * which finishes the activity. The content and spinner are still filled afterwards.
     */
    private fun handleProfile(response: UserRRO) {
        val msisdn = response.profile.properties["msisdn"]

        if (msisdn != null && response.hasVerifiedMsisdn() && hasView()) {
            view?.hideLoading()
            view?.showLoading()
        }

        if (hasView()) {
            view?.showState(VerifyMsisdnState.CONTENT)
        }

        view?.showStateOptions(msisdnParser.supportedFormats, msisdnParser.defaultFormat)

        // For example, a parsed countryCode "+47" and number "12345678" set currentMsisdn to
        // "+4712345678" and pre-fill the field with "12345678".
        if (msisdn != null && msisdnParser.parse(msisdn as String) != null) {
            val msisdnInput = msisdnParser.parse(msisdn)!!
            val countryCode = msisdnInput.countryCode
            val number = msisdnInput.number
            currentMsisdn = countryCode + number
            view?.showAlert(number, countryCode)
        } else {
            currentMsisdn = null
        }
    }

    /**
     * On refresh success the whole load repeats, on expiry the user is logged out, and on any
     * other error the error layout is shown.
     */
    private fun refreshTokenAndRetry() {
        refreshTokenDelegate.refreshToken(object : RefreshTokenDelegate.RefreshTokenCallback {
            override fun success() {
                loadProfile()
            }

            override fun tokenExpired() {
                postLogoutOperation.execute()
            }

            override fun error(e: Throwable) {
                showErrorState()
            }
        })
    }

    /**
     * Sends only the msisdn key as a partial profile update. Success chains straight into
     * sendVerificationSms with the same value.
     */
    private fun updateMsisdnProfile(msisdn: String) {
        val updatedProperty : HashMap<String, Any> = HashMap()
        updatedProperty["msisdn"] = msisdn

        updateProfilePropertyPartiallyInteractor.submit(updatedProperty, object : ProfileSubmitView.SubmitCallback {
            override fun onInvalid() {
                view?.showErrorMessage()
                view?.showState(VerifyMsisdnState.CONTENT)
            }

            override fun onValidationErrors(errors: Set<FieldError>) {}

            override fun success() = sendVerificationSms(msisdn)

            // The view maps a failure to the duplicated-number toast and returns to the form.
            override fun onFailure() {
                view?.clearInput()
                view?.showState(VerifyMsisdnState.CONTENT)
            }

            override fun tokenExpired() {
                postLogoutOperation.execute()
            }
        })
    }

    /**
     * The loading layout stays up until the listener answers. Success shows the "SMS sent" toast
     * and then finishes the activity through showLoading, while an error returns to the form with
     * an error toast.
     */
    private fun sendVerificationSms(msisdn: String) {
        view?.showState(VerifyMsisdnState.LOADING)

        val formattedMsisdn = String.format(msisdn)

        verifyMsisdnVerificationSmsInteractor.sendVerificationCode(formattedMsisdn, object : ProfileListener {
            override fun success() {
                view?.dismissDialog()
                view?.showLoading()
            }

            override fun error(e: Throwable) {
                view?.showErrorMessage()
                view?.showState(VerifyMsisdnState.CONTENT)
            }

            override fun tokenExpired() {
                postLogoutOperation.execute()
            }
        })
    }

    /**
     * Shows the error layout, whose retry button calls loadProfile again.
     */
    private fun showErrorState() {
        if (hasView()) {
            view?.showState(VerifyMsisdnState.ERROR)
        }
    }
}

/*
 * Runs the screen where a signed-in member enters a phone number with a country code to receive a
 * verification SMS. The activity builds its injector and presenter in onCreate, binds views, and
 * asks the presenter to load the profile on every resume. The presenter drives the UI back through
 * the view methods: it switches the content, loading and error layouts, fills the spinner and
 * field, and shows toasts or a dialog. Several callbacks do something other than their names
 * suggest; for example, showLoading finishes the activity. The companion builds the launch intent,
 * whose optional post-authentication intent is started when authentication completes.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.core.content.ContextCompat
import com.hannesdorfmann.mosby3.mvp.MvpActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import app.resources.ToastUtils
import h.a.a.a.b.a.navigation.DrawerDelegate
import javax.inject.Inject
import no.dravanor.loyaltyapp.components.identity.AuthListener
import no.dravanor.loyaltyapp.components.identity.AnimRes
import no.dravanor.loyaltyapp.components.identity.DrawableIds
import no.dravanor.loyaltyapp.components.identity.IntentTransformer
import no.dravanor.loyaltyapp.components.identity.LayoutRes
import no.dravanor.loyaltyapp.components.identity.StringRes
import no.dravanor.loyaltyapp.components.identity.ViewIds
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponent
import no.dravanor.loyaltyapp.components.identity.injection.LoginMembersInjector
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule
import no.dravanor.loyaltyapp.components.identity.login.BackgroundDrawables
import no.dravanor.loyaltyapp.components.identity.login.InvalidMsisdnDialogFragment
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryCodeSpinnerAdapter
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnFormat

/**
 * Mosby activity that implements the view contract for VerifyMsisdnPresenter; the presenter comes
 * from the injected component through createPresenter.
 */
open class VerifyMsisdnActivity : MvpActivity<VerifyMsisdnView, VerifyMsisdnPresenter>(), VerifyMsisdnView {

    /**
     * Rewrites the post-authentication intent taken from the launch extras before it is started;
     * its result may be null.
     */
    @Inject
    lateinit var postAuthenticationIntentInterceptor: IntentTransformer
    /**
     * Notified only when no follow-up intent exists and this activity is the task root.
     */
    @Inject
    lateinit var launcherNavigator: AuthListener
    /**
     * Sets the content layout and toolbar, handles menu items, and is refreshed on each resume.
     */
    @Inject
    lateinit var navigationDelegate: DrawerDelegate
    /**
     * Holds the selectable MsisdnFormat list and the selected position for the country-code
     * spinner.
     */
    @Inject
    lateinit var countryCodeSpinnerAdapter: CountryCodeSpinnerAdapter

    /**
     * The view fields below are bound in initViews, so no view callback may run before onCreate
     * has finished.
     */
    lateinit var msisdnField: EditText
    lateinit var primaryButton: Button
    lateinit var countryCodeSpinner: Spinner
    lateinit var contentViewLayout: View
    lateinit var loadingViewLayout: View
    lateinit var errorViewLayout: View
    lateinit var errorRetryButton: Button

    /**
     * Built once by initComponent and reused for injection and for creating the presenter.
     */
    private var component: LoginMembersInjector? = null

    /**
     * Must run after navigationDelegate.setup has set the layout, because every lookup here and in
     * applyBackground expects those views to exist.
     */
    private fun initViews() {
        applyBackground()

        msisdnField = findViewById(ViewIds.msisdn)
        primaryButton = findViewById(ViewIds.primary)
        countryCodeSpinner = findViewById(ViewIds.country_code_spinner)
        contentViewLayout = findViewById(ViewIds.contentView)
        loadingViewLayout = findViewById(ViewIds.loadingView)
        errorViewLayout = findViewById(ViewIds.errorView)
        errorRetryButton = findViewById(ViewIds.errorRetry)

        // Sends the dial code plus the typed number, or an empty string when the field is empty.
        primaryButton.setOnClickListener {
            presenter.onMsisdnSubmitted(buildMsisdnInput())
        }

        // The retry button on the error layout repeats the same profile fetch that onResume
        // starts.
        errorRetryButton.setOnClickListener {
            presenter.loadProfile()
        }
    }

    /**
     * initComponent comes before super.onCreate because Mosby's onCreate creates the presenter
     * through createPresenter, which dereferences component.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()

        super.onCreate(savedInstanceState)
        navigationDelegate.setup(LayoutRes.activity_unverified_msisdn)
        navigationDelegate.setupToolbar(ViewIds.toolbar)

        initViews()
    }

    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to this activity's
     * views.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return navigationDelegate.onOptionsItemSelected(item)
    }

    /**
     * Reloads the profile every time the screen returns to the foreground, so a number verified
     * elsewhere is picked up.
     */
    override fun onResume() {
        super.onResume()

        navigationDelegate.refresh()
        presenter.loadProfile()
    }

    /**
     * Throws if initComponent has not run yet.
     */
    override fun createPresenter(): VerifyMsisdnPresenter = component!!.verifyMsisdnFeature

    /**
     * The adapter is filled and its selection set before it is attached, so selectedPosition
     * already reflects defaultFormat when the spinner is positioned.
     */
    override fun showStateOptions(supportedFormats: List<MsisdnFormat>, defaultFormat: MsisdnFormat) {
        countryCodeSpinnerAdapter.setCountries(supportedFormats)
        countryCodeSpinnerAdapter.setSelectedFormat(defaultFormat)
        countryCodeSpinnerAdapter.notifyDataSetChanged()

        countryCodeSpinner.adapter = countryCodeSpinnerAdapter
        countryCodeSpinner.setSelection(countryCodeSpinnerAdapter.selectedPosition)
    }

    /**
     * Called for non-empty input the parser rejects: it shows the content layout, adds the
     * invalid-number dialog under the tag "invalid_msisdn", and focuses the field.
     */
    override fun showKeyboard() {
        showState(VerifyMsisdnState.CONTENT)
        fragmentManager.beginTransaction().add(InvalidMsisdnDialogFragment(), "invalid_msisdn").commit()
        msisdnField.requestFocus()
    }

    /**
     * Linear scan by dial code. When no format matches, it returns 0, so an unknown code selects
     * the first country.
     */
    private fun findCountryCodeIndex(countryCode: String): Int {
        countryCodeSpinnerAdapter.countries.forEachIndexed { index, msisdnFormat ->
            if (countryCode == msisdnFormat.countryResource.dialCode) {
                return index
            }
        }
        return 0
    }

    /**
     * Exactly one of the three layouts ends up visible, and the other two are set to GONE.
     */
    override fun showState(currentView: VerifyMsisdnState) {
        contentViewLayout.visibility = if (currentView === VerifyMsisdnState.CONTENT) View.VISIBLE else View.GONE
        loadingViewLayout.visibility = if (currentView === VerifyMsisdnState.LOADING) View.VISIBLE else View.GONE
        errorViewLayout.visibility = if (currentView === VerifyMsisdnState.ERROR) View.VISIBLE else View.GONE
    }

    /**
     * Pre-fills the field and spinner with the number already stored in the profile.
     */
    override fun showAlert(msisdn: String, countryCode: String) {
        msisdnField.setText(msisdn)
        countryCodeSpinner.setSelection(findCountryCodeIndex(countryCode))
    }

    /**
     * Finishes the activity through completeAuthentication rather than showing a loading state.
     */
    override fun showLoading() = completeAuthentication(2)

    /**
     * Shows the toast confirming the verification SMS was sent; the presenter calls this just
     * before showLoading.
     */
    override fun dismissDialog() {
        ToastUtils.showToastById(this, StringRes.identity_verification_sms_sent, 1)
    }

    /**
     * Shows the "already verified" toast; the presenter calls this just before showLoading.
     */
    override fun hideLoading() {
        ToastUtils.showToastById(this, StringRes.identity_number_verified_already, 1)
    }

    override fun showErrorMessage() {
        ToastUtils.showToastById(this, StringRes.identity_verification_sms_error, 1)
    }

    /**
     * Shows the toast for a number already used in the community when the profile update fails.
     */
    override fun clearInput() {
        ToastUtils.showToastById(this, StringRes.identity_duplicated_msisdn_in_community, 1)
    }

    /**
     * Used when the submitted input is empty: it shakes the field and focuses it.
     */
    override fun showContent() {
        showState(VerifyMsisdnState.CONTENT)
        shakeView(msisdnField)
        msisdnField.requestFocus()
    }

    /**
     * Sets the result code and closes the screen.
     */
    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    /**
     * For example, a selected dial code "+47" and the text "12345678" give "+4712345678"; an empty
     * field gives "", whatever country is selected.
     */
    private fun buildMsisdnInput() : String {
        val msisdn = msisdnField.text.toString()
        // This cast holds only if the spinner adapter's items are MsisdnFormat instances.
        val dialCode = (countryCodeSpinner.selectedItem as MsisdnFormat).countryResource.dialCode

        return if (msisdn.isEmpty()) "" else dialCode + msisdn
    }

    /**
     * Reads the intent stored by createIntent; the extra may be absent or null, and the
     * transformer may also return null.
     */
    private fun buildPostAuthenticationIntent() : Intent? {
        val authenticationIntent = intent.getParcelableExtra<Intent>(EXTRA_POST_AUTHENTICATION_INTENT)
        return postAuthenticationIntentInterceptor.transform(authenticationIntent)
    }

    /**
     * The background resource is looked up by id, and bitmaps are rebuilt through
     * BackgroundDrawables with bottom, horizontal-fill and vertical-clip gravity.
     */
    private fun applyBackground() {
        var backgroundDrawable: Drawable? = null
        try {
            backgroundDrawable = ContextCompat.getDrawable(this, DrawableIds.bg_login)

            if (backgroundDrawable is BitmapDrawable) {
                backgroundDrawable = BackgroundDrawables.create(resources, backgroundDrawable.bitmap,
                        "bottom|fill_horizontal|clip_vertical")
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        } finally {
            val contentView = findViewById<View>(ViewIds.contentView)
            contentView.background = backgroundDrawable
        }
    }

    /**
     * A follow-up intent takes priority. Without one, the launcher navigator is told only when no
     * activity lies beneath this one, and the activity finishes with resultCode in every case.
     */
    private fun completeAuthentication(resultCode: Int) {
        val intent = buildPostAuthenticationIntent()
        if (intent != null) {
            startActivity(intent)
        } else if (isTaskRoot) {
            launcherNavigator.onAuthChanged()
        }
        finishWithResult(resultCode)
    }

    private fun shakeView(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(applicationContext, AnimRes.shake))
    }

    /**
     * Callers build the launch intent here so the extra key stays private to this class.
     */
    companion object IntentLauncher {

        private const val EXTRA_POST_AUTHENTICATION_INTENT = "no.dravanor.loyaltyapp.post_authentication_intent"

        /**
         * postAuthenticationIntent may be null, and completeAuthentication then falls back to the
         * launcher navigator or simply finishes.
         */
        fun createIntent(context: Context, postAuthenticationIntent: Intent?): Intent {
            val loginIntent = Intent(context, VerifyMsisdnActivity::class.java)
            loginIntent.putExtra(EXTRA_POST_AUTHENTICATION_INTENT, postAuthenticationIntent)
            return loginIntent
        }
    }

    /**
     * Builds the component only on the first call but injects on every call, so repeated calls
     * overwrite the injected fields with the same component's bindings.
     */
    protected fun initComponent() {
        if (component == null) {
            component = IdentityComponent.builder()
                    .apply { setDependencies(ComponentProvider.from(application)) }
                    .apply { setIdentityModule(ActivityModule(this@VerifyMsisdnActivity)) }
                    .build()
        }
        component!!.injectVerifyMsisdnActivity(this)
    }
}

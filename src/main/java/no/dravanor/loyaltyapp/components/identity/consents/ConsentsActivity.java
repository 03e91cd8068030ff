/*
 * Hosts the editable consents screen. onCreate injects, lets the component create the presenter,
 * wires the save and login buttons, and asks the presenter to start with the link's consent id.
 * The presenter answers through the view methods here: they switch between four exclusive states
 * with show, and build the form once the member's details arrive. The form manager built at that
 * point is what save and the field-error methods work on.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import app.resources.ToastUtils;
import app.ui.base.BaseTaskActivity;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import no.dravanor.loyaltyapp.components.identity.AnimRes;
import no.dravanor.loyaltyapp.components.identity.FormBinding;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormField2;
import no.dravanor.loyaltyapp.components.identity.IdentityFormManager;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.ConsentsComponent;
import no.dravanor.loyaltyapp.components.identity.injection.ConsentsSubcomponent;

/**
 * The consents screen: the member's consents as a form from the member schema, saved with the
 * save button; a link's consent_id narrows it to that one consent. A guest is asked to log in.
 */
public class ConsentsActivity extends BaseTaskActivity<ConsentsView, ConsentsPresenter> implements ConsentsView {
    /** The extra AppLinkParser puts a consent link's id in. */
    static final String EXTRA_CONSENT_ID = "consent_id";

    /**
     * Nothing in this class assigns these; onCreate uses toolbarHelper right after injection and
     * super.onCreate.
     */
    ActivityAuthenticator sessionManager;
    DrawerDelegate toolbarHelper;
    FormBuilder consentsRenderer;

    View loadingView;
    View contentView;
    ViewGroup fieldsView;
    TextView errorView;
    View guestView;

    private ConsentsSubcomponent component;
    /**
     * Null until showPersonalDetails builds the form; save and showErrorMessage work on this
     * instance.
     */
    private IdentityFormManager formManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, which creates the presenter from the component.
        initInjector();
        super.onCreate(savedInstanceState);
        toolbarHelper.setup(LayoutRes.activity_consents);
        toolbarHelper.setupToolbar(ViewIds.toolbar);
        loadingView = findViewById(ViewIds.loadingView);
        contentView = findViewById(ViewIds.contentView);
        fieldsView = (ViewGroup) findViewById(ViewIds.fields);
        errorView = (TextView) findViewById(ViewIds.errorView);
        guestView = findViewById(ViewIds.guestView);
        ((TextView) findViewById(ViewIds.guest_message)).setText(StringRes.message_guest_state);
        findViewById(ViewIds.submit).setOnClickListener(ConsentsFirstClickListener.create(this));
        findViewById(ViewIds.guest_button).setOnClickListener(ConsentsSecondClickListener.create(this));
        // getStringExtra gives null when the intent carries no consent id, and the presenter
        // receives that null as it is.
        getPresenter().startPendingConsent(getIntent().getStringExtra(EXTRA_CONSENT_ID));
    }

    protected void initInjector() {
        // A component that already exists is reused; injection runs on every call.
        if (component == null) {
            ConsentsComponent.Builder builder = ConsentsComponent.builder();
            builder.consentsModule(ComponentProvider.from(getApplication()));
            builder.appComponent(new ActivityModule(this));
            component = builder.build();
        }
        component.injectConsentsActivity(this);
    }

    @Override
    public ConsentsPresenter createPresenter() {
        return component.getConsentsViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        toolbarHelper.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer delegate sees the item first; the activity's default handling runs only when
        // the delegate returns false.
        return toolbarHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /** Save: the presenter validates the form and saves the consents. */
    void firstRendition(View view) {
        // If this runs before showPersonalDetails, the presenter receives a null form manager.
        getPresenter().handleResult(formManager);
    }

    /** Guest state's button: log in. */
    void secondRendition(View view) {
        sessionManager.start();
    }

    private void show(View visible) {
        // After each call exactly one of the four views is visible; passing any other view hides
        // all four.
        for (View view : new View[] {loadingView, contentView, errorView, guestView}) {
            view.setVisibility(view == visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        show(loadingView);
    }

    @Override
    public void showLoading() {
        show(loadingView);
    }

    @Override
    public void hideLoading() {
        show(contentView);
    }

    @Override
    public void showError(Throwable error, boolean pullToRefresh) {
        // The throwable is ignored, so every error shows the same unknown-error text.
        errorView.setText(StringRes.error_unknown);
        show(errorView);
    }

    @Override
    public void showDataError() {
        // This reuses showError, so a data error looks like any other error.
        showError(null, false);
    }

    @Override
    public void showGuestState() {
        show(guestView);
    }

    @Override
    public void showNoConsents() {
        // The empty case shares errorView with the error state and differs only in its text.
        errorView.setText(StringRes.identity_no_consents);
        show(errorView);
    }

    /**
     * Builds the form and fills it with the member's answers.
     */
    @Override
    public void showPersonalDetails(FormBinding<ProfilePersonalDetails> details) {
        // Each call builds a new form manager, replaces the one kept here, and hands it to the
        // presenter with saveMember straight away.
        formManager = consentsRenderer.buildForm(fieldsView, details);
        getPresenter().saveMember(formManager);
    }

    @Override
    public void showErrorMessage(String fieldName) {
        // A field name the form does not know is skipped without any feedback.
        FormField2 field = formManager.getField(fieldName);
        if (field != null) {
            field.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.shake));
        }
    }

    @Override
    public void showFieldErrorResource(int messageId) {
        ToastUtils.showToastById(this, messageId, Toast.LENGTH_SHORT);
    }

    @Override
    public void showFieldError(String message, int messageId) {
        // The message text is ignored; only the string resource is shown.
        ToastUtils.showToastById(this, messageId, Toast.LENGTH_SHORT);
    }

    @Override
    public void showSaveSuccess() {
        // The form stays on screen after saving; only a short toast confirms the save.
        show(contentView);
        ToastUtils.showToastById(this, StringRes.consents_updated_message, Toast.LENGTH_SHORT);
    }
}

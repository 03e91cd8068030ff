/*
 * Profile screen built on Mosby's view-state activity. onCreate injects dependencies, sets the
 * layout and toolbar, and binds the state views. The presenter, created from the injected
 * component, then drives the screen through show* callbacks. Most of these toggle the loading,
 * content, error and guest views and record the step in ProfileViewState, which lets a restore
 * skip reloading. Sub-screens are switched through the fragment navigator. The logout and
 * end-membership menu items follow two flags that the callbacks set before invalidateOptionsMenu.
 * Loading starts on first creation, on a new intent, and through clearConsentStep on every resume.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.hannesdorfmann.mosby3.mvp.viewstate.MvpViewStateActivity;
import loyalty.app.common.base.ui.state.ViewVisibilityHelper;
import app.resources.KeyboardUtils;
import app.resources.ThemedTextHelper;
import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.NavigationResIds;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.BirthYearPickerDialog;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.BirthYearPickerHost;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentImpl;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileMembersInjector;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.parking.ParkingActivity;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerDialog;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileInterestsFragment;

public class ProfileActivity extends MvpViewStateActivity<ConsentStepView, ConsentStepContract, ProfileViewState> implements ConsentStepView, ComponentHolder<ProfileMembersInjector>, BirthYearPickerHost {
    /**
     * Bound in initViews. They are null until onCreate has set the layout.
     */
    Button guestButton;
    TextView guestMessageView;
    View guestView;
    View contentView;
    TextView errorView;
    View loadingView;
    @Inject
    ThrowableMessageProvider errorMapper;
    @Inject
    DrawerDelegate toolbarHelper;
    @Inject
    ActivityAuthenticator navigator;
    @Inject
    ProfileFragmentNavigator fragmentHelper;
    @Inject
    FormConfig profileSession;

    private ProfileMembersInjector component;
    /**
     * Read by onPrepareOptionsMenu. Callbacks change them and then invalidate the menu so it is
     * rebuilt.
     */
    boolean logoutVisible = true;
    boolean endMembershipVisible = false;
    /**
     * Taken from the launching intent's extra in onCreate and acted on once, in initViews.
     */
    boolean showUpdateDialog = false;

    public ProfileActivity() {
    }

    private void initViews() {
        // The layout must already be set by toolbarHelper.setup, which onCreate calls before
        // initViews.
        loadingView = findViewById(ViewIds.loadingView);
        contentView = findViewById(ViewIds.contentView);
        errorView = (TextView) findViewById(ViewIds.errorView);
        guestView = findViewById(ViewIds.guestView);
        guestMessageView = (TextView) findViewById(ViewIds.guest_message);
        guestButton = (Button) findViewById(ViewIds.guest_button);
        guestButton.setOnClickListener(ProfileActivityClickListener.create(this));
        if (showUpdateDialog)
            showUpdateDialogIfNeeded();
    }

    private void showEndMembershipDialog() {
        // Confirming reaches handleDialogClick through ProfileDialogListener. The negative button
        // has no listener and just closes the dialog.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(StringRes.end_membership_dialog_text);
        builder.setPositiveButton(StringRes.end_membership_dialog_confirm, ProfileDialogListener.create(this));
        builder.setNegativeButton(StringRes.end_membership_dialog_cancel, null);
        builder.create().show();
    }

    private void showUpdateReminderDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(StringRes.identity_profile_update_reminder_dialog_text);
        builder.setPositiveButton(StringRes.identity_profile_update_reminder_dialog_confirm, ProfileDialogDismissListener.getInstance());
        builder.create().show();
    }

    private void reloadProfile() {
        // Pops the top fragment and marks personal details as the current step. Back press, a new
        // intent, and showPersonalDetails while in multi-choice all come here.
        fragmentHelper.popBackStack();
        this.getViewState().showContentState();
        this.getViewState().showPersonalDetails();
        getSupportActionBar().setTitle(StringRes.title_profile_activity);
    }

    /** Guest button: opens the editor (login). */
    static void handleClick(ProfileActivity activity, View view) {
        activity.openEditor();
    }

    /** End membership confirmed. */
    static void handleDialogClick(ProfileActivity activity, DialogInterface dialog, int which) {
        activity.getPresenter().showConsentEmpty();
    }

    /** Reminder confirmed: the dialog closes. */
    static void handleDialogDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Birth year picked: handed to the personal details fragment, assumed on top. */
    static void handlePickerValue(ProfileActivity activity, Integer value, String key) {
        ((PersonalDetailsFragment) activity.fragmentHelper.findPersonalDetailsFragment()).setPickerValue(value, "child_birth_years");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    protected void initInjector() {
        // The component is built once and reused across calls, but injection runs on every call.
        if (this.component == null) {
            IdentityComponentImpl.Builder builder = IdentityComponentImpl.getInitialState();
            builder.identityCore(ComponentProvider.from(this.getApplication()));
            builder.activityModule(new ActivityModule(this));
            this.component = builder.build();
        }

        // createPresenter reads component, so onCreate builds and injects it before
        // super.onCreate.
        this.component.injectProfile(this);
    }

    @Override
    public void showInterests() {
        // Hides the keyboard first so it does not stay over the new fragment. The view state is
        // then marked so that back press returns through reloadProfile.
        KeyboardUtils.hideKeyboard(contentView);
        fragmentHelper.addInterestsFragmentIfAbsent(new no.dravanor.loyaltyapp.components.identity.presenters.ProfileInterestsFragment());
        this.getViewState().showInterests();
    }

    @Override
    public void showMultiChoice(String type,List<ProfileEntry> selected,List<ProfileEntry> suggested) {
        // On a view-state restore the fragment already exists and is only brought forward, without
        // hiding the keyboard or changing the state.
        if (isRestoringViewState()) {
            fragmentHelper.bringFormFragmentToFront();
        } else {
            KeyboardUtils.hideKeyboard(contentView);
            // Only a license_plate request while the session form is read-only leaves this screen
            // for ParkingActivity, and in that case the view state is not changed. Any other type
            // adds the multi-choice fragment with copies of both lists.
            if (!type.equalsIgnoreCase("license_plate") || !profileSession.isReadOnly()) {
               fragmentHelper.addMultiChoiceFragmentIfAbsent(ProfileInterestsFragment.newInstance(new ArrayList<>(selected), new ArrayList<>(suggested), type));
               getViewState().showMultiChoice();
            } else {
               startActivity(new Intent(this,ParkingActivity.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so the presenter and the injected helpers exist when
        // super.onCreate and the toolbar setup run.
        initInjector();
        super.onCreate(savedInstanceState);
        toolbarHelper.setup(LayoutRes.activity_profile);
        toolbarHelper.setupToolbar(ViewIds.toolbar);
        if (getIntent() != null) {
            // Defaults to false when the extra is missing.
            showUpdateDialog = getIntent().getBooleanExtra("PROFILE_UPDATE_DIALOG", false);
        }
        this.initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent. The screen then returns to
        // personal details and loads again.
        setIntent(intent);
        this.reloadProfile();
        getPresenter().loadConsentStep();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Loads only on a fresh start. After recreation the restored view state supplies the
        // screen.
        if (savedInstanceState == null) {
            this.getPresenter().loadConsentStep();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        this.toolbarHelper.refresh();
        // Runs on every resume, including the first one, so the session check follows a login or
        // logout done elsewhere.
        this.getPresenter().clearConsentStep();
    }

    @Override
    public void onBackPressed() {
        // From multi-choice or interests, back returns to personal details instead of leaving the
        // activity.
        if (getViewState().isMultiChoice() || getViewState().isInterests()) {
           this.reloadProfile();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public ProfileMembersInjector getComponent() {
        return this.component;
    }

    @Override
    public ProfileViewState createViewState() {
        return new ProfileViewState();
    }

    @Override
    public void showGuest() {
        this.errorView.setVisibility(View.GONE);
        this.contentView.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.GONE);
        this.guestView.setVisibility(View.VISIBLE);
        this.guestMessageView.setText(this.getGuestMessage());
        this.getViewState().showGuestState();
    }

    public CharSequence getGuestMessage() {
        return this.getString(StringRes.message_guest_state);
    }

    @Override
    public void showConsentList() {
        // Skips the dialog while the activity is finishing, when its window may already be going
        // away.
        if (!this.isFinishing()) {
            this.showEndMembershipDialog();
        }

    }

    public void onInterestsEmpty() {
    }

    @Override
    public PickerDialog<Integer> showBirthYearPicker(String name, int[] availableYears) {
        // The listener delivers the picked year to handlePickerValue. The dialog is returned so
        // the caller can hold it as a PickerDialog.
        BirthYearPickerDialog dialog = BirthYearPickerDialog.newInstance(name, availableYears);
        dialog.setListener(ProfilePickerListener.create(this));
        dialog.show(this.getFragmentManager(), "test_child");
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(NavigationResIds.profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The logout and end-membership items are handled here. Any other item goes to the toolbar
        // helper first and then to super.
        if (item.getItemId() == ViewIds.logout) {
            this.getPresenter().showLoadingState();
            return true;
        } else if (item.getItemId() == ViewIds.end_membership) {
            this.getPresenter().showConsentContent();
            return true;
        } else {
            // Returns true when either the toolbar helper or super consumed the item.
            return !this.toolbarHelper.onOptionsItemSelected(item) && !super.onOptionsItemSelected(item) ? false : true;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Both ids must exist in the inflated profile menu, because findItem returns null for a
        // missing item.
        menu.findItem(ViewIds.logout).setVisible(this.logoutVisible);
        menu.findItem(ViewIds.end_membership).setVisible(this.endMembershipVisible);
        return true;
    }

    /** A new state starts on personal details while loading, as the fields' defaults say. */
    @Override
    public void onNewViewStateInstance() {
    }

    @Override
    public ProfileViewState getViewState() {
        return (ProfileViewState) super.getViewState();
    }

    @Override
    public void showError(Throwable throwable) {
        this.guestView.setVisibility(View.GONE);
        this.errorView.setText(this.errorMapper.toMessage(throwable));
        // Sets the message before switching visibility, so the error view never shows stale text.
        ViewVisibilityHelper.showError(this.loadingView, this.contentView, this.errorView);
        this.getViewState().showErrorState(throwable);
    }

    @Override
    public void showProgress() {
        this.guestView.setVisibility(View.GONE);
        // loadingView must be a ProgressBar in the layout for this cast to hold.
        ThemedTextHelper.applyProgressColor((ProgressBar) this.loadingView, this);
        ViewVisibilityHelper.showLoading(this.loadingView, this.contentView, this.errorView);
        this.getViewState().showLoadingState();
    }

    public void openEditor() {
        this.getPresenter().showConsentError();
    }

    public void showUpdateDialogIfNeeded() {
        if (!isFinishing()) {
            showUpdateReminderDialog();
        }
    }

    @Override
    public void hideProgress() {
        this.navigator.start();
    }

    @Override
    public void showPersonalDetails() {
        // While multi-choice is showing, the existing fragment stack is unwound instead of adding
        // another personal details fragment. The title is reset either way.
        if (getViewState().isMultiChoice()) {
            reloadProfile();
        } else {
            fragmentHelper.showPersonalDetailsFragment(new PersonalDetailsFragment());
            ViewVisibilityHelper.showContent(this.loadingView, this.contentView, this.errorView);
            this.getViewState().showPersonalDetails();
        }
        getSupportActionBar().setTitle(StringRes.title_profile_activity);
    }

    @Override
    public void showConsentForm() {
        // Only the menu flag changes here, with no view-state record, so this choice is made again
        // on the next load.
        endMembershipVisible = true;
        invalidateOptionsMenu();
    }

    @Override
    public void showEmptyState() {
        logoutVisible = true;
        invalidateOptionsMenu();
    }

    @Override
    public ConsentStepContract createPresenter() {
        // Requires component, built in initInjector before super.onCreate.
        return component.builder();
    }

    @Override
    public void showSaved() {
        logoutVisible = false;
        invalidateOptionsMenu();
    }

    @Override
    public void showContent() {
        // Shows the session-expired message as a long toast.
        ToastUtils.showToastById(this, StringRes.session_expired, Toast.LENGTH_LONG);
    }

    @Override
    public void showMessage(String content) {
        KeyboardUtils.hideKeyboard(contentView);
        // The content string becomes the HTML body shown by TermsAndConditionsFragment.
        fragmentHelper.addTermsFragmentIfAbsent(TermsAndConditionsFragment.newInstance(content));
    }

    @Override
    public void showNoConsent() {
        endMembershipVisible = false;
        invalidateOptionsMenu();
    }
}

/*
 * Screen that runs the forced profile update, holding a ViewPager of pages supplied by the
 * presenter and a loading indicator, and acting as the birth-year picker host. On creation it
 * builds the dependency component, injects itself and binds its views. The presenter is started on
 * resume and paused on pause. The view methods toggle loading, move or fill the pager, show
 * toasts, or finish with RESULT_OK, while field errors and highlights go to the page currently
 * shown. Back presses are ignored.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.resources.ToastUtils;
import app.ui.base.BaseTaskActivity;
import no.dravanor.loyaltyapp.components.common.ui.view.BrandedProgressBar;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentImpl;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileMembersInjector;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.BirthYearPickerDialog;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.BirthYearPickerHost;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerDialog;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ProfileUpdateActivity extends BaseTaskActivity<ProfileUpdateView, ProfileUpdatePresenter> implements ProfileUpdateView, ComponentHolder<ProfileMembersInjector>, BirthYearPickerHost {
    private ProfileMembersInjector presenter;

    ViewPager pager;
    BrandedProgressBar loadingView;
    ProfileUpdatePagerAdapter pagerAdapter;

    private void bindViews() {
        pager = (ViewPager) findViewById(ViewIds.pager);
        loadingView = (BrandedProgressBar) findViewById(ViewIds.loadingView);
    }


    @Override
    public void onPageAdvanced() {
        ToastUtils.showToastById(this, StringRes.consents_updated_message, Toast.LENGTH_SHORT);
    }

    /**
     * Requires showPages to have set pagerAdapter first, and the current page must be a
     * ProfileUpdateFragment.
     */
    @Override
    public void showFieldError(String fieldName, int errorResId) {
        ((ProfileUpdateFragment)pagerAdapter.getCachedFragment(pager.getCurrentItem())).showFieldError(fieldName, errorResId);
    }

    /**
     * Same page lookup as showFieldError, but the field is shaken instead of given an error.
     */
    @Override
    public void highlightField(String fieldName) {
        ((ProfileUpdateFragment)pagerAdapter.getCachedFragment(pager.getCurrentItem())).shakeField(fieldName);
    }

    /**
     * Instead of showing anything, this sends the presenter a NextPageEvent straight away;
     * showRetry does the same.
     */
    @Override
    public void showSkipOption() {
        getPresenter().onEvent(new NextPageEvent());
    }

    @Override
    public void showPages(List<ProfileUpdateModel> pages) {
        // A new adapter replaces any earlier one. pagerAdapter is what the page lookups in this
        // class and in BirthYearPickedListener use.
        pagerAdapter = new ProfileUpdatePagerAdapter(getFragmentManager(), pages);
        pager.setAdapter(pagerAdapter);
    }

    @Override
    public ProfileUpdatePresenter createPresenter() {
        // The presenter comes from the injected component, so initPresenterComponent must have run
        // first.
        return presenter.getAllowedValues();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so the component is ready for createPresenter and
        // getComponent from the earliest point.
        initPresenterComponent();
        super.onCreate(savedInstanceState);
        // Views exist only after setContentView, so bindViews must follow it.
        setContentView(LayoutRes.activity_profile_update);
        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().onPause();
    }

    @Override
    public ProfileMembersInjector getComponent() {
        return presenter;
    }

    protected void initPresenterComponent() {
        if (presenter == null) {
            IdentityComponentImpl.Builder builder = IdentityComponentImpl.getInitialState();
            builder.identityCore(ComponentProvider.from(getApplication()));
            builder.activityModule(new ActivityModule(this));
            presenter = builder.build();
        }
        presenter.injectProfileUpdate(this);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        pager.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleted() {
        // RESULT_OK tells the caller that the update finished before this activity closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showErrorMessage(int stringId) {
        ToastUtils.showToastById(this, stringId, Toast.LENGTH_SHORT);
    }

    @Override
    public void showRetry() {
        getPresenter().onEvent(new NextPageEvent());
    }

    @Override
    public void clearErrors() {
        ToastUtils.showToastById(this, StringRes.identity_duplicated_msisdn_in_community, Toast.LENGTH_LONG);
    }

    @Override
    public void showPage(int position) {
        pager.setCurrentItem(position, true);
    }

    @Override
    public void showPageError() {
        ToastUtils.showToastById(this, StringRes.identity_profile_update_error, Toast.LENGTH_SHORT);
    }

    @Override
    public PickerDialog<Integer> showBirthYearPicker(String fieldName, int[] values) {
        BirthYearPickerDialog dialog = BirthYearPickerDialog.newInstance(fieldName, values);
        // The listener writes the chosen year into whichever page is current when the dialog is
        // confirmed.
        dialog.setListener(BirthYearPickedListener.create(this));
        // The dialog is shown through the fragment manager under a fixed tag.
        dialog.show(getFragmentManager(), "test_child");
        return dialog;
    }

    /**
     * Because super is not called, back presses have no effect.
     */
    @Override
    public void onBackPressed() {
        // back navigation is not supported on this screen
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so that its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}

/*
 * Connects a RecyclerView of plate rows to LicensePlatesPresenter. The presenter loads and changes
 * the plates and calls back through ParkingView, while row events come in through ParkingListener
 * and are passed on to it. onCreate injects the fields first, then looks up the views, then
 * attaches the presenter. onResume asks for a reload, and onDestroy detaches the presenter.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.resources.ToastUtils;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentImpl;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileMembersInjector;

/**
 * The member's parking licence plates: shows the plates stored on the profile, lets the member add
 * and remove them, and saves them to the profile.
 */
public class ParkingActivity extends AppCompatActivity implements ParkingView, ParkingListener {

    /**
     * ParkingActivity_MembersInjector writes both fields directly, which is why they are
     * package-visible and not final; they are null until initInjector runs.
     */
    DrawerDelegate drawerDelegate;
    LicensePlatesPresenter presenter;

    private ProfileMembersInjector component;
    private PlateListAdapter adapter;
    private View contentView;
    private View loadingView;
    private View errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate and before drawerDelegate is used below, because both
        // injected fields are null until then.
        initInjector();
        super.onCreate(savedInstanceState);
        drawerDelegate.setup(LayoutRes.activity_parking);
        drawerDelegate.setupToolbar(ViewIds.toolbar);

        contentView = findViewById(ViewIds.contentView);
        loadingView = findViewById(ViewIds.loadingView);
        errorView = findViewById(ViewIds.errorView);
        adapter = new PlateListAdapter(this);
        RecyclerView plateList = findViewById(ViewIds.plateList);
        plateList.setLayoutManager(new LinearLayoutManager(this));
        plateList.setAdapter(adapter);
        findViewById(ViewIds.parkingSaveBtn).setOnClickListener(view -> presenter.saveLicensePlates());
        // Retry goes through the resume path, so a failed load is simply requested again.
        findViewById(ViewIds.errorRetry).setOnClickListener(view -> presenter.onResume());

        // The presenter is attached last, so any callback from it finds the views and the adapter
        // already set.
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        drawerDelegate.refresh();
        // The plates reload every time the screen comes back to the foreground, not only when it
        // is first created.
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy, so it stops calling into a screen that
        // is going away.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return drawerDelegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /** Builds the profile component once; injection must happen before the screen is set up. */
    protected void initInjector() {
        // Later calls skip building the component but still inject, which overwrites both fields
        // with whatever the providers return then.
        if (component == null) {
            IdentityComponentImpl.Builder builder = IdentityComponentImpl.getInitialState();
            builder.identityCore(ComponentProvider.from(getApplication()));
            builder.activityModule(new ActivityModule(this));
            component = builder.build();
        }
        component.injectParking(this);
    }

    @Override
    public void showViewState(ViewState state, List<? extends Lpn> licensePlates) {
        // Exactly one panel is visible for LOADING, ERROR or LOADED; any other state hides all
        // three.
        loadingView.setVisibility(state == ViewState.LOADING ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == ViewState.ERROR ? View.VISIBLE : View.GONE);
        contentView.setVisibility(state == ViewState.LOADED ? View.VISIBLE : View.GONE);
        // Rows are passed on only for LOADED, so the loading and error states keep the adapter's
        // previous rows.
        if (state == ViewState.LOADED) {
            adapter.setLicensePlates(licensePlates);
        }
    }

    @Override
    public void showRegisterResult(RegisterResult result) {
        int message;
        switch (result) {
            case RegisterSuccess:
                message = StringRes.parking_register_success;
                break;
            case UnregisterSuccess:
                message = StringRes.parking_unregister_success;
                break;
            case RegisterError:
                message = StringRes.parking_register_error;
                break;
            case UnregisterError:
                message = StringRes.parking_unregister_error;
                break;
            case BlankLPNError:
                message = StringRes.parking_blank_lpn_error;
                break;
            // Any result not listed above shows the session-expired message.
            default:
                message = StringRes.parking_session_expired;
                break;
        }
        ToastUtils.showToastById(this, message, 0);
    }

    /** Asks before a stored plate is removed; the remaining plates are then saved. */
    @Override
    public void showPlateUpdate(int position, String plate) {
        new AlertDialog.Builder(this)
                .setMessage(getString(StringRes.parking_remove_plate_question, plate))
                .setPositiveButton(StringRes.parking_remove_plate, (dialog, which) -> {
                    // The plate is removed first, so the save sends the list without it.
                    presenter.removeLicensePlate(position);
                    presenter.saveLicensePlates();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onPlateItemClicked(int position) {
        // RecyclerView.NO_POSITION (-1) cannot point to a row, so such events are dropped and
        // never reach the presenter.
        if (position != RecyclerView.NO_POSITION) {
            presenter.onLicensePlateItemClick(position);
        }
    }

    @Override
    public void onPlateTextChanged(int position, String text) {
        if (position != RecyclerView.NO_POSITION) {
            presenter.setLicensePlateText(position, text);
        }
    }

    @Override
    public void onRetry() {
        // Asks the presenter to add an empty plate row for the member to fill in.
        presenter.addEmptyLicensePlateRow();
    }
}

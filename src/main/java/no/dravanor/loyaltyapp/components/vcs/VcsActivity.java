/*
 * Runs one update check each time the activity is created: onCreate starts the presenter's check,
 * and the presenter answers through the VcsView methods. Those methods show a loading text or a
 * blocking dialog, open the update link, or finish the activity. The dialogs' buttons reach the
 * presenter through the static access methods at the bottom. The result set in showPostponed
 * (RESULT_CANCELED) or showNoUpdate (RESULT_OK) is what the calling screen sees.
 */
package no.dravanor.loyaltyapp.components.vcs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.ui.base.BaseTaskActivity;
import no.dravanor.loyaltyapp.R;
import no.dravanor.loyaltyapp.components.vcs.api.rro.VersionDataRRO;
import no.dravanor.loyaltyapp.components.vcs.di.VcsComponentFactory;

/**
 * Checks for an update and tells the user: an optional update can be postponed, a forced one
 * blocks the app until it is installed. Finishes with RESULT_OK when the app may go on, and with
 * RESULT_CANCELED when a forced update was declined.
 */
public class VcsActivity extends BaseTaskActivity<VcsView, VcsPresenter> implements VcsView {
    private TextView loadingText;

    @NonNull
    @Override
    public VcsPresenter createPresenter() {
        // A fresh component is built on each call, so each presenter gets its own VcsManager and
        // UpdateCheckScheduler.
        return VcsComponentFactory.create(getApplication()).presenter();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context makes this activity's view inflation pass through ViewPump's
        // interceptors.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vcs);
        // loadingText stays null until this lookup, so showLoading works only after it has run;
        // that is why it comes before checkForUpdate.
        loadingText = findViewById(ViewIds.vcs_loading_text);
        presenter.checkForUpdate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void showLoading() {
        loadingText.setText(R.string.vcs_checking);
    }

    @Override
    public void showOptionalUpdate(VersionDataRRO versionData) {
        showUpdateDialog(R.string.vcs_optional_title, getString(R.string.vcs_optional_message, versionData.version),
                R.string.vcs_later, OptionalUpdateClickListener.create(this, versionData),
                DismissButtonClickListener.create(this));
    }

    @Override
    public void showForcedUpdate(VersionDataRRO versionData) {
        showUpdateDialog(R.string.vcs_forced_title, getString(R.string.vcs_forced_message, versionData.version),
                R.string.vcs_close, UpdateButtonClickListener.create(this, versionData),
                CancelButtonClickListener.create(this));
    }

    private void showUpdateDialog(int title, String message, int negative, View.OnClickListener onUpdate,
            View.OnClickListener onNegative) {
        // setCancelable(false) stops the back key and outside touches from closing the dialog, so
        // only the two buttons can end it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.vcs_update, null)
                .setNegativeButton(negative, null)
                .show();
        // The listeners go on after show(), because getButton returns null before then. A listener
        // set this way replaces AlertDialog's own handler, which would dismiss the dialog on every
        // click, so a click leaves the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(onUpdate);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(onNegative);
    }

    @Override
    public void showUpdateMessage(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void showPostponed() {
        // RESULT_CANCELED is also the default result of an activity that finishes without
        // setResult, so the caller cannot tell the two apart.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void showNoUpdate() {
        setResult(RESULT_OK);
        finish();
    }

    // Entry points of the dialog buttons' click listeners.
    static void access$2100(VcsActivity activity, VersionDataRRO versionData, View view) {
        // Makes the same presenter call as access$2300, but with false as the second argument.
        activity.presenter.handleOptionalUpdate(versionData.url, false);
    }

    static void access$2200(VcsActivity activity, View view) {
        activity.presenter.onUpdateSkipped();
    }

    static void access$2300(VcsActivity activity, VersionDataRRO versionData, View view) {
        activity.presenter.handleOptionalUpdate(versionData.url, true);
    }

    static void access$2400(VcsActivity activity, View view) {
        activity.presenter.onForcedUpdateDeclined();
    }
}

/*
 * Shows a password reset dialog with an email field and lets the user ask for a reset. The
 * fragment is injected from the host activity's component in onCreate. It binds itself to the
 * controller as the view in onResume and unbinds in onPause, so outcome callbacks reach it only
 * while it is resumed. Confirming sends the typed email to the controller, and the result comes
 * back through the PasswordResetView methods. An invalid email shakes the field, other outcomes
 * show a toast, and success also closes the dialog.
 */
package no.dravanor.loyaltyapp.components.identity.login.password;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.resources.BaseDialogFragment;
import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;

import no.dravanor.loyaltyapp.components.identity.AnimRes;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.LoginMembersInjector;

public class PasswordResetDialogFragment extends BaseDialogFragment implements
        View.OnClickListener, PasswordResetView {

    private static final String TAG = PasswordResetDialogFragment.class.getSimpleName();

    /**
     * Package-private so the members injector can assign it during injectDependencies; unset
     * before onCreate.
     */
    LoginController controller;

    ThrowableMessageProvider messageProvider;

    /**
     * Cached after the first lookup, so later injections reuse it without casting the activity
     * again.
     */
    private LoginMembersInjector injector;

    private EditText emailField;

    public static PasswordResetDialogFragment newInstance() {
        return new PasswordResetDialogFragment();
    }

    private void shake(View v) {
        Animation shake = AnimationUtils.loadAnimation(getActivity(), AnimRes.shake);
        v.startAnimation(shake);
    }

    @Override public void showInvalidEmail() {
        shake(emailField);
    }

    @Override public void showError(Throwable throwable) {
        String message = messageProvider.toMessage(throwable);
        ToastUtils.showToast(getActivity(), message, Toast.LENGTH_SHORT);
    }

    @Override public void showMemberNotFound() {
        ToastUtils.showToastById(getActivity(), StringRes.password_reset_error_member_not_exist, Toast.LENGTH_SHORT);
    }

    @Override public void showResetSuccess() {
        ToastUtils.showToastById(getActivity(), StringRes.password_reset_dialog_message, Toast.LENGTH_SHORT);
        // Only success closes the dialog; the other outcomes leave it open for another try.
        getDialog().dismiss();
    }

    protected void injectDependencies() {
        if (null == injector) {
            // The host activity must implement ComponentHolder and return a LoginMembersInjector,
            // otherwise this cast throws ClassCastException.
            injector = (LoginMembersInjector) ((ComponentHolder) getActivity()).getComponent();
        }
        injector.injectLoginFields(this);
    }

    public void showDialog(Activity activity) {
        show(activity.getFragmentManager(), TAG);
    }

    @Override
    public void onClick(View v) {
        // The field is read at click time; emailField is assigned in onResume, which runs before
        // any click can happen.
        String email = emailField.getText().toString();
        controller.sendPasswordReset(email);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onResume, which uses controller.
        injectDependencies();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity())
                .inflate(LayoutRes.fragment_password_reset, null, false);

        // Both buttons get null listeners here; the positive button receives this fragment as its
        // listener in onResume.
        builder.setTitle(StringRes.password_reset_dialog_title)
                .setView(view)
                .setNegativeButton(StringRes.password_reset_confirmation_dialog_cancel, null)
                .setPositiveButton(StringRes.password_reset_confirmation_dialog_confirm, null);

        AlertDialog dialog = builder.create();
        withShowListener(dialog);

        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // After detaching, the presenter ignores any reset outcome that arrives while the dialog
        // is paused.
        controller.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();

        AlertDialog dialog = (AlertDialog) getDialog();
        // Own click handling keeps the dialog open until the reset succeeds.
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(this);

        controller.attachView(this);

        // Looked up through the dialog because the view inflated in onCreateDialog is only a local
        // there.
        emailField = (EditText) dialog.findViewById(ViewIds.password_reset_email);
    }
}

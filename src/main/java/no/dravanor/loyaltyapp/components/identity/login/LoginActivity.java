/*
 * Login screen built on Mosby's view-state MVP. It works in two steps recorded in LoginState: the
 * member-existence step takes an MSISDN or email, depending on config.getInputKind(), and the
 * authentication step shows the password field. Clicks go to the presenter, and the presenter
 * answers through the LoginView callbacks, which reshape the form, show errors or end the login.
 * finishLogin sets the result code and, for result codes 2, 3 and 4, may start the
 * post-authentication intent supplied through createIntent. Keyboard visibility events hide and
 * restore the header and footer while the user types.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import javax.inject.Inject;

import com.hannesdorfmann.mosby3.mvp.viewstate.MvpViewStateActivity;
import app.resources.ButtonStateUtils;
import app.resources.KeyboardUtils;
import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;
import no.dravanor.loyaltyapp.components.identity.AnimRes;
import no.dravanor.loyaltyapp.components.identity.AuthListener;
import no.dravanor.loyaltyapp.components.identity.ColorResources;
import no.dravanor.loyaltyapp.components.identity.DrawableIds;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.ImeActionHandler;
import no.dravanor.loyaltyapp.components.identity.IntentTransformer;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.LoginType;
import no.dravanor.loyaltyapp.components.identity.RegistrationNavigator2;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryCodeSpinnerAdapter;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnFormat;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.injection.LoginMembersInjector;
import no.dravanor.loyaltyapp.components.identity.di.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.login.password.PasswordResetLauncher;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationLoginWithLinkActivity;

public class LoginActivity extends MvpViewStateActivity<LoginView, LoginPresenter, LoginState> implements KeyboardVisibilityListener.KeyboardListener, LoginView, LoginTextWatcher.Listener, View.OnClickListener, ComponentHolder<LoginMembersInjector> {
   //<editor-fold desc="Views">
   EditText msisdnField;
   EditText emailField;
   EditText passwordField;
   Button primaryButton;
   View skipButton;
   TextInputLayout passwordLayout;
   View headerView;
   View footerView;
   Spinner countryCodeSpinner;
   View countryCodePanel;
   View emailPanel;
   View forgotPasswordButton;
   //</editor-fold>

   @Inject
   KeyboardVisibilityListener sessionTracker;
   @Inject
   AuthListener navigator;
   @Inject
   RegistrationNavigator2 messageDisplayer;
   @Inject
   FormConfig config;
   @Inject
   ThrowableMessageProvider errorMapper;
   @Inject
   CountryCodeSpinnerAdapter countryCodeAdapter;
   @Inject
   IntentTransformer intentTransformer;

   private LoginMembersInjector component;
   /**
    * Handler for the active input's IME action, kept so resetForm and showPasswordField can switch
    * which action the keyboard shows.
    */
   ImeActionHandler formHelper;

   /**
    * Stores the post-authentication intent as an extra. getPostAuthIntent reads it back when the
    * login finishes, and onPasswordLoginSuccess hands it on.
    */
   public static Intent createIntent(Context context, Intent postAuthActions) {
      Intent intent = new Intent(context, LoginActivity.class);
      intent.putExtra("no.dravanor.loyaltyapp.post_authentication_intent", postAuthActions);
      return intent;
   }

   //<editor-fold desc="Listeners">
   LoginTextWatcher textWatcher = new LoginTextWatcher(this);
   //</editor-fold>

   //<editor-fold desc="Lifecycle">
   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Must run before super.onCreate: the Mosby base creates the presenter there through
      // createPresenter, which reads component.
      initComponent();
      super.onCreate(savedInstanceState);
      makeStatusBarTransparent();
      setContentView(LayoutRes.activity_login);
      bindViews();
      setupButtons();
      updateHint();
      setBackgroundImage();
      // On Lollipop and later with an optional config, the layout extends under the status bar.
      // This overrides the overlay colour set by makeStatusBarTransparent, because it runs after
      // it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && config.isOptional()) {
         getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
         getWindow().setStatusBarColor(Color.TRANSPARENT);
      }

      checkThankYouDialog();
   }

   @Override
   protected void attachBaseContext(Context newBase) {
      // Wraps the base context with ViewPump so view inflation in this activity passes through its
      // interceptors.
      super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
   }

   @Override
   public void onStart() {
      super.onStart();
      showCountryCodes();
      // Paired with detach in onStop, so the keyboard listener is registered only while the
      // activity is started.
      sessionTracker.attach(headerView.getRootView(), this);
   }

   @Override
   public void onStop() {
      super.onStop();
      sessionTracker.detach();
   }

   private void checkThankYouDialog() {
      // Shows the goodbye dialog only when the launching intent carries the flag set to true and
      // the activity is not already finishing.
      if (!isFinishing() && getIntent() != null && getIntent().getBooleanExtra("BUNDLE_SHOW_THANK_YOU_DIALOG", false))
         showGoodbyeDialog();
   }

   private void makeStatusBarTransparent() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         Window window = getWindow();
         window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.status_bar_overlay));
      }
   }
   //</editor-fold>

   //<editor-fold desc="Init Components">
   protected void initComponent() {
      // The component is built once; injection runs on every call.
      if (component == null) {
         component = IdentityComponent.builder()
               .setDependencies(ComponentProvider.from(getApplication()))
               .setIdentityModule(new ActivityModule(this))
               .build();
      }
      component.injectLoginActivity(this);
   }

   @Override
   public LoginMembersInjector getComponent() {
      return component;
   }
   //</editor-fold>

   //<editor-fold desc="State">
   private String getSelectedCountryCode() {
      // Email logins carry no country code (null). Every other input kind reads it from the
      // selected spinner item, which must be a MsisdnFormat.
      LoginType inputType = config.getInputKind();
      switch (inputType) {
         case Email:
            return null;
         default:
            MsisdnFormat country = (MsisdnFormat) countryCodeSpinner.getSelectedItem();
            return country.getCountryCode();
      }
   }

   private String getEmailText() {
      return emailField.getText().toString();
   }

   private String getMsisdnText() {
      return msisdnField.getText().toString();
   }

   private EditText getActiveInput() {
      LoginType inputType = config.getInputKind();
      switch (inputType) {
         case Email:
            return emailField;
         default:
            return msisdnField;
      }
   }

   private String getActiveText() {
      LoginType inputType = config.getInputKind();
      switch (inputType) {
         case Email:
            return getEmailText();
         default:
            return getMsisdnText();
      }
   }
   //</editor-fold>

   private void bindViews() {
      msisdnField = (EditText) findViewById(ViewIds.msisdn);
      emailField = (EditText) findViewById(ViewIds.email);
      passwordField = (EditText) findViewById(ViewIds.password);
      primaryButton = (Button) findViewById(ViewIds.primary);
      countryCodeSpinner = (Spinner) findViewById(ViewIds.country_code_spinner);
      skipButton = findViewById(ViewIds.skip);
      passwordLayout = (TextInputLayout) findViewById(ViewIds.passwordContainer);
      headerView = findViewById(ViewIds.header);
      footerView = findViewById(ViewIds.footer);
      countryCodePanel = findViewById(ViewIds.country_code_panel);
      emailPanel = findViewById(ViewIds.email_panel);
      forgotPasswordButton = findViewById(ViewIds.forgot_password);
      // Forgot-password and primary are always wired. The skip button and footer depend on config,
      // in setupOptionalButtons.
      forgotPasswordButton.setOnClickListener(this);
      setupOptionalButtons();
      primaryButton.setOnClickListener(this);
   }

   private void setupOptionalButtons() {
      // A hidden skip button has no listener, which onSkipped relies on. A hidden footer stays
      // gone because setFooterVisibility checks the same flag.
      if (config.isShowHeader()) skipButton.setOnClickListener(this);
      else skipButton.setVisibility(View.GONE);
      if (config.isEnabled()) footerView.setOnClickListener(this);
      else footerView.setVisibility(View.GONE);
   }

   private void setupButtons() {
      // The active input's action label is bound both to clicking primary and to moving focus to
      // the password field. formHelper later picks which of these applies.
      ImeActionHandler imeHandler = new ImeActionHandler(getActiveInput());
      imeHandler.bindClick(getString(StringRes.action_next), ViewIds.primary);
      imeHandler.bindRequestFocus(getString(StringRes.action_next), ViewIds.password);
      imeHandler.install();
      formHelper = imeHandler;

      // On the password field, the keyboard's login action clicks the primary button.
      imeHandler = new ImeActionHandler(passwordField);
      imeHandler.bindClick(getString(StringRes.login), ViewIds.primary);
      imeHandler.install();
   }

   private void setFooterVisibility(int visibility) {
      if (config.isEnabled()) footerView.setVisibility(visibility);
   }

   private void updateHint() {
      LoginType loginVariant = config.getInputKind();
      // Only the Msisdn and Email kinds set a hint; any other kind keeps the layout's default.
      switch (loginVariant) {
         case Msisdn:
            passwordLayout.setHint(getString(StringRes.prompt_password));
            return;
         case Email:
            passwordLayout.setHint(getString(StringRes.prompt_password_by_email));
            return;
      }
   }

   @Override
   public void showEmailPanel() {
      emailPanel.setVisibility(View.VISIBLE);
      // Forgot-password appears with the email panel only when the config is not skippable.
      if (!config.isSkippable()) forgotPasswordButton.setVisibility(View.VISIBLE);
   }

   @Override
   public void showCountryCodeOptions(List<MsisdnFormat> countries, MsisdnFormat selectedCountry) {
      // The adapter's data is updated here, but it is attached to the spinner only in
      // showCountryCodes.
      countryCodeAdapter.setCountries(countries);
      countryCodeAdapter.setSelectedFormat(selectedCountry);
      countryCodeAdapter.notifyDataSetChanged();
      countryCodePanel.setVisibility(View.VISIBLE);
   }

   private void startPasswordReset() {
      PasswordResetLauncher.getInstance().start(this);
   }

   private void onFooterClick() {
      getPresenter().onForgotPassword();
   }

   private void submitLogin() {
      String credential = getActiveText();
      String countryCode = getSelectedCountryCode();
      String password = passwordField.getText().toString();

      // In the existence step the credential and country code go to logIn. In the authentication
      // step the password is sent through onCreateAccount, without the country code.
      if (getState().isMemberExistenceStep()) getPresenter().logIn(credential, countryCode, true);
      else getPresenter().onCreateAccount(credential, password);
   }

   private void skipLogin() {
      getPresenter().onSkip();
   }

   private void openRegistration() {
      startActivity(new Intent(LoginActivity.this, RegistrationLoginWithLinkActivity.class));
   }

   private void finishLogin(int resultCode) {
      // Result codes 2, 3 and 4 count as looyal. For example, finishLogin(0) after a skip never
      // starts the post-authentication intent and only notifies navigator when this is the task
      // root.
      boolean looyal = resultCode == 2 ||
              resultCode == 3 ||
              resultCode == 4;
      Intent postAuthActions = getPostAuthIntent();

      if (looyal && postAuthActions != null) {
         startActivity(postAuthActions);
      } else if (isTaskRoot()) {
         navigator.onAuthChanged();
      }

      finishWithResult(resultCode);
   }

   private void finishWithResult(int resultCode) {
      setResult(resultCode);
      finish();
   }

   private Intent getPostAuthIntent() {
      // The stored extra is passed through intentTransformer, whose output decides whether
      // anything is started.
      Intent postAuth = (Intent) getIntent().getParcelableExtra("no.dravanor.loyaltyapp.post_authentication_intent");
      return intentTransformer.transform(postAuth);
   }

   private void setBackgroundImage() {
      Drawable bg = null;
      try {
         bg = androidx.core.content.ContextCompat.getDrawable(this, DrawableIds.bg_login);
         // Only a bitmap drawable is re-wrapped with the bottom, fill-horizontal and clip-vertical
         // gravity; any other drawable type is used as it is.
         if (bg instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) bg).getBitmap();
            bg = BackgroundDrawables.create(getResources(), bitmap, "bottom|fill_horizontal|clip_vertical");
         }
      } catch (Resources.NotFoundException e) {
         e.printStackTrace();
      } finally {
         // Runs even after NotFoundException, so the content view's background is then set to
         // null.
         View content = findViewById(ViewIds.contentView);
         content.setBackground(bg);
      }
   }

   //<editor-fold desc="Keyboard Listener">
   @Override
   public void onKeyboardShown() {
      // The footer is hidden only if the config enables it, so a disabled footer is never shown
      // again on keyboard hide.
      headerView.setVisibility(View.GONE);
      setFooterVisibility(View.GONE);
   }

   @Override
   public void onKeyboardHidden() {
      // The skip button is restored only when the header config allows it, which keeps it in step
      // with setupOptionalButtons.
      if (config.isShowHeader()) skipButton.setVisibility(View.VISIBLE);
      headerView.setVisibility(View.VISIBLE);
      setFooterVisibility(View.VISIBLE);
   }
   //</editor-fold>

   //<editor-fold desc="Form Validation">
   @Override
   public void showMsisdnError() {
      // Each field error re-enables the primary button, shakes the field and moves focus to it.
      hideLoading();
      shakeView(msisdnField);
      msisdnField.requestFocus();
   }

   @Override
   public void showEmailError() {
      hideLoading();
      shakeView(emailField);
      emailField.requestFocus();
   }

   @Override
   public void showPasswordError() {
      hideLoading();
      shakeView(passwordField);
      passwordField.requestFocus();
   }
   //</editor-fold>

   //<editor-fold desc="LoginView">
   @Override
   public LoginPresenter createPresenter() {
      return component.getLoginPresenter();
   }

   @Override
   public LoginState createViewState() {
      return new LoginState();
   }

   public LoginState getState() {
      return getViewState();
   }

   /** A new state starts at the member-existence step, which is how the screen is laid out. */
   @Override
   public void onNewViewStateInstance() {
   }

   @Override
   public void resetForm() {
      // Undoes showPasswordField: the watcher is removed, the IME action refreshed, the password
      // cleared and hidden, and the state returned to the existence step.
      EditText target = getActiveInput();
      target.removeTextChangedListener(textWatcher);
      formHelper.refreshImeAction();
      // A focused input keeps its text; only an unfocused one is cleared before it takes focus.
      if (!target.hasFocus()) {
         target.setText(null);
         target.requestFocus();
      }
      passwordField.setText(null);
      passwordLayout.setVisibility(View.GONE);
      getState().setMemberExistenceStep();
   }

   @Override
   public void showPasswordField() {
      hideLoading();
      // Switches the active input's IME action to move focus to the password field. The watcher
      // added next is removed again by resetForm.
      formHelper.applyImeAction(ViewIds.password);
      getActiveInput().addTextChangedListener(textWatcher);
      passwordLayout.setVisibility(View.VISIBLE);
      passwordField.requestFocus();
      getState().setAuthenticationStep();
   }

   @Override
   public void showPasswordSent() {
      ToastUtils.showToastById(this, StringRes.password_sent, 0);
   }

   @Override
   public void showAccountCreated() {
      ToastUtils.showToastById(this, StringRes.account_created_dialog_text, 0);
   }

   @Override
   public void showPasswordResetSent() {
      ToastUtils.showToastById(this, StringRes.password_reset_sent, 0);
   }

   @Override
   public void onPasswordLoginSuccess(boolean msisdnVerified) {
      // A verified number ends the login through finishLogin(2), which may start the
      // post-authentication intent.
      if (msisdnVerified) {
         finishLogin(2);
         return;
      }
      // A member whose number is not verified goes on to the unverified-number state, which takes
      // the post-authentication intent (if any) on from there.
      ActivityAuthenticator unverifiedState = config.getUnverifiedMsisdnStateNavigatorFactory().createAuthenticator(this);
      unverifiedState.setPendingIntent(getIntent().getParcelableExtra("no.dravanor.loyaltyapp.post_authentication_intent"));
      unverifiedState.start();
      // Result 2 is set here too, but finishLogin is skipped, so neither the post-authentication
      // intent nor navigator is used on this path.
      finishWithResult(2);
   }

   @Override
   public void onSkipped() {
      // The skip button only has a listener when isShowHeader is true, so reaching here without it
      // is treated as a programming error and throws.
      if (config.isShowHeader()) finishLogin(0);
      else throw new RuntimeException("Presenter should never be able to skip authentication if " +
              "it's disabled.");
   }

   @Override
   public void showInvalidMsisdn() {
      hideLoading();
      FragmentManager fm = getFragmentManager();
      // The dialog is added through a fragment transaction, and focus returns to the MSISDN field
      // behind it.
      fm.beginTransaction().add(new InvalidMsisdnDialogFragment(), "invalid_msisdn").commit();
      msisdnField.requestFocus();
   }

   @Override
   public void showInvalidEmail() {
      hideLoading();
      FragmentManager fm = getFragmentManager();
      fm.beginTransaction().add(new InvalidEmailDialogFragment(), "invalid_email").commit();
      emailField.requestFocus();
   }

   @Override
   public void openMagicLink(String msisdn) {
      Intent magicLinkIntent = new Intent(this, MagicLinkActivity.class);
      magicLinkIntent.putExtra("EMAIL_ADDRESS", msisdn);
      startActivity(magicLinkIntent);
   }

   //</editor-fold>


   //<editor-fold desc="View.OnClickListener">
   @Override
   public void onClick(View v) {
      // One listener serves the skip, primary, footer and forgot-password views, told apart by
      // view id; any other view is ignored.
      if (v.getId() == ViewIds.skip) {
         skipLogin();
      } else if (v.getId() == ViewIds.primary) {
         submitLogin();
      } else if (v.getId() == ViewIds.footer) {
         onFooterClick();
      } else if (v.getId() == ViewIds.forgot_password) {
         startPasswordReset();
      }
   }

   //</editor-fold>

   //<editor-fold desc="LoginTextWatcher.Listener">
   @Override
   public void onEmpty() {
   }

   //</editor-fold>

   //<editor-fold desc="Utility">
   @Override
   public void showErrorMessage(Throwable e) {
      // errorMapper turns the throwable into the text shown in the toast.
      ToastUtils.showToast(this, errorMapper.toMessage(e), 0);
   }

   @Override
   public void hideLoading() {
      // Re-enables the primary button; the error and validation callbacks call this to end the
      // loading state.
      ButtonStateUtils.enableButton(primaryButton);
   }

   @Override
   public void enableButton() {
      // Disables the primary button, the state that hideLoading undoes.
      ButtonStateUtils.disableButton(primaryButton);
   }


   @Override
   public void showError(MsisdnInput msisdn) {
      hideLoading();
      // An MSISDN input error goes to registration for the session instead of staying on the form.
      messageDisplayer.openRegistrationForSession(msisdn);
   }

   @Override
   public void showMagicLinkError(String msisdn) {
      hideLoading();
      messageDisplayer.openRegistrationForPhone(msisdn);
   }

   @Override
   public void openTerms() {
      startActivity(new Intent(this, TermsAndConditionsActivity.class));
   }

   private void shakeView(View view) {
      view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), AnimRes.shake));
   }
   //</editor-fold>

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only request code 1 is handled, and result codes other than 5, 0, 4 and 3 are ignored.
      if (requestCode == 1) {
         switch (resultCode) {
            case 5:
               openRegistration();
               break;
            case 0:
               // Result 0 restores the first step: keyboard closed, header and footer shown, form
               // reset.
               KeyboardUtils.hideKeyboard(msisdnField);
               onKeyboardHidden();
               resetForm();
               break;
            case 4:
               // Result 4 needs data with an "email" extra. It copies the address and then falls
               // through to finish with 4, just as 3 finishes with 3.
               String email = data.getStringExtra("email");
               emailField.setText(email);
            case 3:
               finishLogin(resultCode);
               break;
         }
      }
   }

   private void showGoodbyeDialog() {
      final AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(StringRes.end_membership_goodbye_dialog_text);
      builder.setPositiveButton(StringRes.end_membership_goodbye_dialog_ok, null);

      builder.create().show();
   }

   private void showCountryCodes() {
      // The panel is visible only if showCountryCodeOptions ran during onRetry or earlier. Only
      // then is the adapter attached and its selected position applied.
      getPresenter().onRetry();
      if (countryCodePanel.getVisibility() == View.VISIBLE) {
         countryCodeSpinner.setAdapter(countryCodeAdapter);
         countryCodeSpinner.setSelection(countryCodeAdapter.getSelectedPosition());
      }
   }
}

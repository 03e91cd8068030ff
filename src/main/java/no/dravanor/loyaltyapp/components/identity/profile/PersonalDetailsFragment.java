/*
 * Hosts the form where the user edits personal details, acting as the ProfileView2 screen for a
 * ProfilePresenter2. In onCreate it takes the injection component from the activity and fills its
 * helpers; onViewCreated then binds the views. When the presenter calls showConsents, the form is
 * built into formContainer and handed back through saveFormModel. Pressing submit sends the same
 * form through showFormModel. The other presenter callbacks turn into toasts, visibility changes,
 * field error marks or calls on the host activity, which onAttach has checked is a
 * ConsentStepView.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import app.ui.base.BaseMvpFragment;
import app.resources.ButtonStateUtils;
import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;
import no.dravanor.loyaltyapp.components.identity.AnimRes;
import no.dravanor.loyaltyapp.components.identity.FormBinding;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.FormField2;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.IdentityFormManager;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.injection.ComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileMembersInjector;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.InFormPickerView;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

/**
 * Fragment in which the user can edit his personal details
 */
public class PersonalDetailsFragment extends BaseMvpFragment<ProfileView2, ProfilePresenter2> implements ProfileView2, View.OnClickListener {

  TextView headerLabel;

  ViewGroup formContainer;

  Button submitButton;

  LinearLayout progressContainer;

  LinearLayout buttonContainer;

  /**
   * Package-visible because ScrollToFieldRunnable and ScrollToErrorFieldRunnable read it directly
   * when they scroll to a field.
   */
  ScrollView fieldsScrollView;

  /**
   * These four fields are package-visible because PersonalDetailsFragmentMembersInjector assigns
   * them directly.
   */
  FormNavigator formRenderer; // injected

  FormBuilder formFactory; // injected

  /**
   * Stays null until showConsents builds it, which is why onPause and onResume check for null
   * first.
   */
  private IdentityFormManager formModel;

  ThrowableMessageProvider errorMessageMapper;

  FormConfig navigationHelper;

  /**
   * Taken from the activity's ComponentHolder on the first injection and reused after that;
   * createPresenter reads it, so injectDependencies must run before it.
   */
  private ProfileMembersInjector fragmentComponent;

  public PersonalDetailsFragment() {

  }

  /**
   * The casts throw ClassCastException if the layout's views are of other types; registering the
   * click listener here sends submit clicks to onClick.
   */
  private void bindViews(View view) {
    headerLabel = (TextView) view.findViewById(ViewIds.profile_header_label);
    formContainer = (ViewGroup) view.findViewById(ViewIds.fields);
    submitButton = (Button) view.findViewById(ViewIds.submit);
    progressContainer = (LinearLayout) view.findViewById(ViewIds.progress_container);
    buttonContainer = (LinearLayout) view.findViewById(ViewIds.button_container);
    fieldsScrollView = (ScrollView) view.findViewById(ViewIds.fields_container);
    submitButton.setOnClickListener(this);
  }

  /**
   * Submit the form to the Presenter
   */
  private void submitForm() {
    // Passes the live form to the presenter; it holds whatever the user has entered so far.
    getPresenter().showFormModel(formModel);
  }

  /**
   * Shows the progress area and hides the buttons and the form; hideContent does the reverse.
   */
  @Override
  public void showInterestPicker() {
    progressContainer.setVisibility(View.VISIBLE);
    buttonContainer.setVisibility(View.GONE);
    formContainer.setVisibility(View.GONE);
  }

  /**
   * The cast is safe to make because onAttach has already checked that the activity is a
   * ConsentStepView.
   */
  @Override
  public void showMultiChoice(String consentLabel, final List<ProfileEntry> options, List<ProfileEntry> checked) {
    ((ConsentStepView) getActivity()).showMultiChoice(consentLabel, options, checked);
  }

  @Override
  public void showProfileForm() {
    ToastUtils.showToastById(getActivity(), StringRes.profile_updated, Toast.LENGTH_LONG);
  }

  @Override
  public ProfilePresenter2 createPresenter() {
    return fragmentComponent.getHint();
  }

  /**
   * Method for injecting dependencies when necessary
   */
  protected void injectDependencies() {
    if (fragmentComponent == null) {
      fragmentComponent = (ProfileMembersInjector) ((ComponentHolder) getActivity()).getComponent();
    }
    fragmentComponent.injectPersonalDetails(this);
  }

  @Override
  public void showProgress() {
    // Disables submit while the presenter is working, so a second tap cannot send the form again;
    // hideProgress enables it again.
    ButtonStateUtils.disableButton(submitButton);
  }

  @Override
  public void showError(Throwable throwable) {
    // errorMessageMapper turns the throwable into user-facing text.
    ToastUtils.showToast(getActivity(), errorMessageMapper.toMessage(throwable), Toast.LENGTH_LONG);
  }

  @Override
  public void showContent() {
    ToastUtils.showToastById(getActivity(), StringRes.session_expired, Toast.LENGTH_LONG);
  }

  @Override
  public void hideProgress() {
    ButtonStateUtils.enableButton(submitButton);
  }

  @Override
  public void showDatePicker() {
    // Opens the activity class that FormConfig reports as home.
    startActivity(new Intent(getActivity(), navigationHelper.getHomeActivity()));
  }

  @Override
  public void showMessage(String fieldApiName) {
    // A name that matches no field does nothing at all. A match gets the shake animation, has its
    // error cleared and is scrolled into view.
    FormField2 field = formModel.getField(fieldApiName);

    if (field != null) {
      field.startAnimation(AnimationUtils.loadAnimation(getActivity(), AnimRes.shake));
      field.setError(null);
      // post runs the scroll later on the main thread instead of at once.
      fieldsScrollView.post(ScrollToFieldRunnable.create(this, field));
    }
  }

  /**
   * Set the value to the in-form picker
   *
   * @param value Value from the 1st fragment
   * @param name Name of the field
   */
  public void setPickerValue(Integer value, String name) {
    FormField2 field = formModel.getField(name);

    // Only fields backed by an InFormPickerView take the value. String.valueOf turns a null
    // Integer into the text "null".
    if (field.getView() instanceof InFormPickerView) {
      ((InFormPickerView) field.getView()).addItem(String.valueOf(value));
    }
  }

  @Override
  public void showValidationError(String message) {
    ((ConsentStepView) getActivity()).showMessage(message);
  }

  @Override
  public void showErrorRes(int messageId) {
    ToastUtils.showToastById(getActivity(), messageId, Toast.LENGTH_SHORT);
  }

  @Override
  public void showGuestContent() {
    ((ConsentStepView) getActivity()).showInterests();
  }

  @Override
  public void showFieldErrorRes(String fieldName, int errorMessage) {
    // On a match, the field's error text and the toast show the same string resource. An unknown
    // field name gets neither the error nor the toast.
    FormField2 field = formModel.getField(fieldName);

    if (field != null) {
      field.startAnimation(AnimationUtils.loadAnimation(getActivity(), AnimRes.shake));
      field.setError(getString(errorMessage));
      fieldsScrollView.post(ScrollToErrorFieldRunnable.create(this, field));

      ToastUtils.showToastById(getActivity(), errorMessage, Toast.LENGTH_SHORT);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The cast exists only to check the type, so a wrong host fails here at attach time and not
    // later in showMultiChoice, showValidationError or showGuestContent.
    try {
      ConsentStepView view = (ConsentStepView) activity;
    } catch (ClassCastException e) {
      throw new RuntimeException("Activity " + activity + " does not implement ProfileView");
    }
  }

  // OnClickListener ------------------------------------------------

  @Override
  public void onClick(View v) {

    if (v.getId() == ViewIds.submit) {
      submitForm();
    }
  }

  // Lifecycle ------------------------------------------------------

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs before the view exists, so formFactory, formRenderer and navigationHelper are
    // set by the time showConsents uses them.
    injectDependencies();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(LayoutRes.fragment_profile_personal_details, container, false);
  }

  @Override
  public void onPause() {
    super.onPause();

    if (formModel != null) {
      // Pickers are paused while the fragment is not visible; onResume attaches them again to the
      // current fragment manager and resets the form.
      formModel.pausePickers();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if (formModel != null) {
      formModel.attachPickers(getFragmentManager());
      formModel.reset();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    // Views are bound before super, so they are in place when the base class's onViewCreated runs.
    bindViews(view);

    super.onViewCreated(view, savedInstanceState);
  }

  // --- ProfileView ---

  @Override
  public void showSaved() {
    ToastUtils.showToastById(getActivity(), StringRes.identity_duplicated_msisdn_in_community, Toast.LENGTH_LONG);
  }

  @Override
  public void showConsents(FormBinding consentsModel) {
    // Rebuilds the form in formContainer from the binding, ties it to the submit button and
    // attaches its pickers; a later call replaces formModel.
    formModel = formFactory.buildForm(formContainer, consentsModel);
    formRenderer.bindForm(formModel, submitButton);
    submitButton.setVisibility(View.VISIBLE);

    formModel.attachPickers(getFragmentManager());

    // The header is hidden when FormConfig's getEmptyText is null or "" (for example ""), and
    // otherwise shows that text.
    if (navigationHelper.getEmptyText() == null || navigationHelper.getEmptyText().isEmpty()) {
      headerLabel.setVisibility(View.GONE);
    } else {
      headerLabel.setVisibility(View.VISIBLE);
      headerLabel.setText(navigationHelper.getEmptyText());
    }

    if (formModel != null) {
      getPresenter().saveFormModel(formModel);
    }
  }

  @Override
  public void hideContent() {
    progressContainer.setVisibility(View.GONE);
    buttonContainer.setVisibility(View.VISIBLE);
    formContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void showNoResults() {
    // Opens the activity class that FormConfig reports as next.
    startActivity(new Intent(getActivity(), navigationHelper.getNextActivity()));
  }
}

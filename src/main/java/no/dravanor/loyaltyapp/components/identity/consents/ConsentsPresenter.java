/*
 * Drives the consents screen: it loads the signed-in member's profile, turns the member schema
 * into a form binding for the view, and submits or writes back the user's answers.
 * startPendingConsent starts a sync through ProfileSyncRequest. Results arrive as EventBus events
 * on the main thread while the presenter is attached. On sync success the schema may be narrowed
 * to one consent, then stored with the user's consents and built into personalDetails.
 * handleResult and saveMember depend on that form. Save outcomes return as further events that
 * show errors or success.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.tracker.events.AccountTracker;
import app.ui.base.WeakViewPresenter;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormBinding;
import no.dravanor.loyaltyapp.components.identity.FormField2;
import no.dravanor.loyaltyapp.components.identity.IdentityFormManager;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.notifications.FieldError;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationError;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.model.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ConsentsPresenter extends WeakViewPresenter<ConsentsView> {
  /**
   * Despite its name this holds the AccountTracker, which is told of a profile update after a
   * successful save.
   */
  private AccountTracker view;
  private ProfileSyncRequest profileLoader;
  private EventBus eventBus;
  private ProfileView profileUpdater;
  private AuthManager session;
  private ProfileFormLoader memberRepository;
  /**
   * Null until a sync succeeds and fetchMemberDetails builds it. The valid path of handleResult
   * and saveMember both need it set.
   */
  FormBinding<ProfilePersonalDetails> personalDetails;
  private PersonalDetailsView messenger;
  private ValidationErrorMapper errorMapper;
  /**
   * Key of the single consent to show, or null to keep every consent in the schema.
   */
  private String consentKey;
  private MemberSchemaRRO memberSchema;
  private UserConsentsRRO userConsents;

  public ConsentsPresenter(AccountTracker view, ProfileSyncRequest profileLoader,
      EventBus eventBus, ProfileView profileUpdater, AuthManager session,
      ProfileFormLoader memberRepository, PersonalDetailsView messenger,
      ValidationErrorMapper errorMapper) {
    this.view = view;
    this.profileLoader = profileLoader;
    this.eventBus = eventBus;
    this.profileUpdater = profileUpdater;
    this.session = session;
    this.memberRepository = memberRepository;
    this.messenger = messenger;
    this.errorMapper = errorMapper;
  }

  /**
   * Clears the loader, then builds the form from the schema. A null binding or a parse failure
   * leaves the view without a form, but loading is hidden in every case.
   */
  private void fetchMemberDetails(MemberSchemaRRO memberSchemaRRO) {
    memberRepository.clear();
    try {
      personalDetails = memberRepository.buildRegistrationForm(memberSchemaRRO);
      if (personalDetails != null) {
        getView().showPersonalDetails(personalDetails);
      }
    } catch (IOException | JSONException e) {
      e.printStackTrace();
    }
    getView().hideLoading();
  }

  private HashMap<String, Object> toParams(IdentityFormManager formManager) {
    return personalDetails.toMap(formManager);
  }

  /**
   * Returns a one-entry map holding the consent whose key matches, or null when the user has no
   * such consent. For example, key b in {a, b} gives {b}.
   */
  private LinkedHashMap<String, Object> findConsent(UserConsentsRRO rro, String key) {
    LinkedHashMap<String, Object> out = new LinkedHashMap<>();
    for (Map.Entry<String, Object> consent : rro.getConsents().entrySet()) {
      if (consent.getKey().equals(key)) {
        out.put(consent.getKey(), consent.getValue());
        return out;
      }
    }

    return null;
  }

  /**
   * Each mapped error is shown either with its text and resource id or, for other display types,
   * with the resource id alone.
   */
  private void showFieldErrors(Set<FieldError> errors) {
    if (!hasView()) return;
    for (ValidationError validationError : errorMapper.toValidationErrors(errors)) {
      if (validationError.type == ValidationError.ErrorDisplayType.FIELD_ERROR) {
        getView().showFieldError(validationError.message, validationError.messageResId);
      } else {
        getView().showFieldErrorResource(validationError.messageResId);
      }
    }
  }

  /**
   * Registering here and unregistering in detachView bound the window in which sync and save
   * events reach this presenter.
   */
  @Override public void attachView(ConsentsView view) {
    super.attachView(view);
    eventBus.register(this);
  }

  /**
   * A user without a session gets the guest state and no sync. Otherwise the key is kept for the
   * SyncSuccessEvent handler that runs once sync reports back.
   */
  public void startPendingConsent(String key) {
    if (!hasView()) return;

    if (session.getSession() == null) {
      getView().showGuestState();
      return;
    }

    getView().showLoading(false);
    this.consentKey = key;
    profileLoader.sync();
  }

  public void onRetry() {
    getView().showDataError();
  }

  /**
   * Resets and revalidates the form. A valid form is sent to saveDetails with a null first
   * argument; an invalid one reports the name of the first invalid field.
   */
  public void handleResult(IdentityFormManager formManager) {
    formManager.reset();
    formManager.validate();
    if (formManager.isValid()) {
      getView().showLoading(false);
      messenger.saveDetails(null, toParams(formManager));
    } else if (hasView()) {
      FormField2 field = formManager.getFirstInvalid();
      getView().hideLoading();
      getView().showErrorMessage(field.getFieldName());
    }
  }

  @Override public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    eventBus.unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(ProfileSyncRequest.SyncErrorEvent event) {
    if (!hasView()) return;
    getView().showError(event.error, false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(ProfileSyncRequest.SyncSuccessEvent event) {
    if (!hasView()) return;

    event.user.getProfile().getPersonalDetails();

    // With a pending key, the schema's consents are replaced by that single consent, so the form
    // shows only it. A key the user lacks shows the no-consents state and stops before any state
    // is stored.
    if (consentKey != null) {
      LinkedHashMap<String, Object> memberConsent = findConsent(event.user.getConsents(), consentKey);
      if (memberConsent == null) {
        getView().showNoConsents();
        return;
      }

      event.member.setConsents(memberConsent);
    }

    memberSchema = event.member;
    userConsents = event.user.getConsents();

    fetchMemberDetails(memberSchema);
  }

  /**
   * On token expiry, loading is shown on this view if one is attached, and on the profile updater
   * in every case.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(ProfileSyncRequest.SyncTokenExpiredEvent ignored) {
    if (hasView()) {
      getView().showLoading();
    }
    profileUpdater.showLoading();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(PersonalDetailsView.ValidationFailed event) {
    if (!hasView()) return;
    getView().hideLoading();
    showFieldErrors(event.errors);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(PersonalDetailsView.SaveFailed event) {
    if (!hasView()) return;
    getView().showError(event.error, false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(PersonalDetailsView.SaveSucceeded ignored) {
    if (!hasView()) return;
    view.onProfileUpdated();
    getView().showSaveSuccess();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(PersonalDetailsView.TokenExpired ignored) {
    if (hasView()) {
      getView().showLoading();
    }
    profileUpdater.showLoading();
  }

  /**
   * Writes the form's consent answers into the user consents kept from the last successful sync.
   */
  public void saveMember(IdentityFormManager formManager) {
    personalDetails.writeConsents(formManager, userConsents);
  }
}

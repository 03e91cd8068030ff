/*
 * Builds the objects behind the identity screens: login and magic-link presenters, phone-number
 * updaters and verifiers, navigation and a restart action. Most methods read their settings from a
 * FormConfig, which supplies the login input kind, the navigator factory, the number parser, the
 * field type and style and the intent modifier, so one config steers which classes get created and
 * how. Each method builds a new object or returns one obtained from the config on every call; the
 * class has no fields and keeps no state of its own.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.identity.AuthListener;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.IntentTransformer;
import no.dravanor.loyaltyapp.components.identity.LoginType;
import no.dravanor.loyaltyapp.components.identity.RegistrationNavigator2;
import no.dravanor.loyaltyapp.components.identity.RegistrationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.login.KeyboardVisibilityListener;
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.presenter.LoginEvents;
import no.dravanor.loyaltyapp.components.identity.login.presenter.LoginPresenterImpl;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.password.LoginController;
import no.dravanor.loyaltyapp.components.identity.login.password.PasswordResetUseCase;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginFlowContract;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginViewPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkLoginPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkSecondPresenter;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryCodeSpinnerAdapter;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.profile.model.MsisdnUpdater;
import no.dravanor.loyaltyapp.components.identity.profile.model.PhoneNumberUpdater;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSubmitView;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnPresenter;
import org.greenrobot.eventbus.EventBus;

public class IdentityModule3 {

    public AuthListener provideRestarter(final Activity activity) {
        // Relaunches the app's launcher activity in a fresh task.
        return () -> {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        };
    }

    public LayoutInflater provideLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

  public LoginPresenter provideLoginPresenter(MsisdnParser msisdnParser,
      LoginContract loginContract,
      LoginFlowContract loginFlowContract,
      LoginEvents loginEvents,
      EventBus eventBus,
      AccountTracker accountTracker,
      FormConfig formConfig) {

    // The input kind picks the presenter: Email gets LoginPresenterImpl, and every other kind
    // falls to the default branch. A null kind makes the switch throw NullPointerException.
    LoginType loginType = formConfig.getInputKind();
        switch (loginType) {
            case Email: {
                // This path ignores the parser and the flow contract it was given; only the
                // default branch passes them on.
                return new LoginPresenterImpl(loginContract, loginEvents, eventBus, accountTracker);
            }
            default: {
                // The legacy flag is true only when the config's state handler is a
                // RegistrationNavigatorFactory, subclasses included; any other handler type gives
                // false.
                boolean useLegacy = formConfig.getStateHandler() instanceof RegistrationNavigatorFactory;
                return new LoginViewPresenter(msisdnParser, loginContract, loginFlowContract, eventBus, accountTracker, useLegacy);
            }
        }
    }

    public MagicLinkLoginPresenter provideMagicLinkPresenter(LoginContract loginContract, FormConfig formConfig, EnqueuedMagicLinkStorage storage, EventBus eventBus) {

        // Only the config's formatter is passed on, not the whole config.
        return new MagicLinkLoginPresenter(loginContract, formConfig.getFormatter(), storage, eventBus);
    }

    public MagicLinkPresenter provideMagicLinkHandler(EventBus eventBus) {

        return new MagicLinkPresenter(eventBus);
    }

  public CountryCodeSpinnerAdapter provideIdentityView(LayoutInflater layoutInflater) {

    return new CountryCodeSpinnerAdapter(layoutInflater);
  }

  public MsisdnParser provideLoginView(FormConfig formConfig) {

    // Returns whatever parser the config supplies instead of constructing one here.
    return formConfig.getDataSource();
  }

  public LoginController provideRegistrationPresenter(PasswordResetUseCase passwordPolicy, EventBus eventBus) {

    // Written with its full package name because LoginPresenter is already imported from the login
    // package for a different type.
    return new no.dravanor.loyaltyapp.components.identity.login.password.LoginPresenter(passwordPolicy, eventBus);
  }

  public IntentTransformer provideSessionManager(FormConfig formConfig) {

    return formConfig.getIntentModifier();
  }

  public RegistrationNavigator2 provideNavigator(Activity activity, FormConfig formConfig) {

    // The navigator comes from the config's state handler and is bound to the activity given here,
    // so it is built anew on each call.
    return formConfig.getStateHandler().createNavigator(activity);
  }

  public MagicLinkSecondPresenter provideMagicLinkInteractor(final EventBus eventBus, MagicLinkContract magicLinkContract, EnqueuedMagicLinkStorage enqueuedMagicLinkStorage) {

    return new MagicLinkSecondPresenter(eventBus, magicLinkContract, enqueuedMagicLinkStorage);
  }

  public PhoneNumberUpdater provideProfileRepository(IdentityRepository identityRepository, AuthManager authManager, FormConfig formConfig) {

    // Built with the config's field type, as MsisdnUpdater is below.
    return new PhoneNumberUpdater(identityRepository, authManager, formConfig.getFieldType());
  }

  public KeyboardVisibilityListener provideLoginHelper() {

    return new KeyboardVisibilityListener();
  }

  public no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenter provideVerifyMsisdnState(IdentityRepository api, AuthManager sm, FormConfig formConfig, PhoneNumberUpdater repository, ProfileSubmitView view) {

    // The full package name is needed because the imported VerifyMsisdnPresenter from the states
    // package is a different class, built in provideStateHolder.
    return new no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenter(
        api,
        sm,
        formConfig.getFieldType(),
        formConfig.getFieldStyle(),
        formConfig.getDataSource(), repository, view);
  }

    public MsisdnUpdater provideProfileService(IdentityRepository api, AuthManager sm, FormConfig formConfig) {
        // Takes the same repository, session manager and field type as provideProfileRepository,
        // but yields a MsisdnUpdater instead of a PhoneNumberUpdater.
        return new MsisdnUpdater(api, sm, formConfig.getFieldType());
    }

    public VerifyMsisdnPresenter provideStateHolder(MsisdnUpdater msisdnUpdater, FormConfig formConfig) {

    // Pairs the updater with the config's field style; the field type reaches this presenter only
    // through the updater.
    return new VerifyMsisdnPresenter(msisdnUpdater, formConfig.getFieldStyle());
  }
}

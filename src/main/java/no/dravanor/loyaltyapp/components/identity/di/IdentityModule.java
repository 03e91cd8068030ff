/*
 * Builds the identity screens' form machinery and presenters for injection, and FormConfig steers
 * most of the choices. Its input kind picks which registration presenter is built and which field
 * validators and keys the ProfileFormBuilder gets, and its skippable flag further splits the Email
 * case. The form pieces chain together: provideFormBuilder makes a PropertyFormBuilder, and
 * provideInteractor joins it with a ProfileFormBuilder into a ProfileFormLoader.
 * provideRegistrationView then passes that loader to the registration presenter. Every provider
 * method constructs a new object except provideDataSource, which returns what the config already
 * holds.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import app.tracker.events.AccountTracker;
import dagger.Module;
import dagger.Provides;
import no.dravanor.loyaltyapp.components.identity.FieldIconMapper;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.OptionIndexResolver;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FieldFactory;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.memberschema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;
import no.dravanor.loyaltyapp.components.identity.pickers.ProfileFieldValidators;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsApi;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.presenters.RegistrationInterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentNavigator;
import no.dravanor.loyaltyapp.components.identity.profile.model.TermsView;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.profileform.PropertyFormBuilder;
import no.dravanor.loyaltyapp.components.identity.registration.DetailsSelectionView;
import no.dravanor.loyaltyapp.components.identity.registration.EmailRegistrationPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.PasswordRegistrationPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationFormView;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationListener;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationSelectionPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationContract;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationView;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import org.greenrobot.eventbus.EventBus;

@Module
public class IdentityModule {

  @Provides
  public PropertyFormBuilder provideFormBuilder(TextTransformer textTransformer, OptionIndexResolver displayFormatter, FormConfig formConfig) {
    return new PropertyFormBuilder(textTransformer, displayFormatter, formConfig);
  }

  @Provides
  public ProfileFormLoader provideInteractor(ProfileFormBuilder formProvider, PropertyFormBuilder propertyFormBuilder, FormConfig formConfig) {
    // The three flags are read once here and passed as values. The loader keeps the progress,
    // keyboard and read-only settings the config had when the loader was built.
    return new ProfileFormLoader(formProvider, propertyFormBuilder, formConfig.isShowProgress(), formConfig.isShowKeyboard(), formConfig.isReadOnly());
  }

  @Provides
  public ValidationErrorMapper provideRegistrationState() {
    return new ValidationErrorMapper();
  }

  @Provides
  OptionIndexResolver provideDisplayFormatter() {
    return new FieldIconMapper();
  }

  @Provides
  public InterestsPresenter bindToEventBus(InterestsModel model, InterestsApi binder, EventBus eventBus) {
    return new RegistrationInterestsPresenter(model, binder, eventBus);
  }

  @Provides
  public MsisdnParser provideDataSource(FormConfig config) {
    return config.getDataSource();
  }

  @Provides
  public DetailsSelectionView provideRegistrationListener(EventBus eventBus) {
    return new RegistrationSelectionPresenter(eventBus);
  }

  @Provides
  public RegistrationPresenter provideRegistrationView(RegistrationView registrationView,
                                                       RegistrationContract contract,
                                                       RegistrationListener listener,
                                                       EventBus eventBus,
                                                       EnqueuedMagicLinkStorage enqueuedMagicLinkStorage,
                                                       AccountTracker tracker,
                                                       ValidationErrorMapper context,
                                                       ProfileFormLoader loader,
                                                       InterestsModel model,
                                                       MemberSchemaHolder holder,
                                                       TermsView view,
                                                       FormConfig formConfig) {
    // An Email config yields an EmailRegistrationPresenter, the only presenter that gets the
    // skippable flag and the magic link storage. Msisdn and any other kind yield a
    // PasswordRegistrationPresenter with the same remaining arguments. A null input kind makes the
    // enum switch throw a NullPointerException.
    switch (formConfig.getInputKind()) {
      case Email:
        return new EmailRegistrationPresenter(registrationView, contract, model, listener, formConfig.getLocale(), formConfig.isSkippable(), enqueuedMagicLinkStorage, eventBus, tracker, context, loader, holder, view);
      case Msisdn:
        return new PasswordRegistrationPresenter(registrationView, contract, model, listener, formConfig.getLocale(), eventBus, tracker, context, loader, holder, view);
      default:
        return new PasswordRegistrationPresenter(registrationView, contract, model, listener, formConfig.getLocale(), eventBus, tracker, context, loader, holder, view);
    }
  }

  @Provides
  public RegistrationListener provideView(FormConfig config) {
    // The returned listener's only behaviour is to show the spinner on the form view passed to
    // onComplete.
    return new RegistrationListener() {
      @Override
      public void onComplete(RegistrationFormView view) {
        view.showSpinner();
      }
    };
  }

  @Provides
  public ProfileFormBuilder providePickerDialog(Activity activity, FormConfig config) {
    // The input kind decides the fields. Msisdn gets one validator and the key interests. Email
    // gets email and email-confirm validators, plus password and password-confirm validators when
    // it is not skippable, with the keys interests and email. Any other kind gets a builder with
    // no validators or keys set. For example, a non-skippable Email config yields four field
    // factories and two keys.
    switch (config.getInputKind()) {
      case Msisdn:
        ProfileFormBuilder msisdnDialog = new ProfileFormBuilder(activity);
        // The explicit type witness makes the one-element list a List<FieldFactory>.
        msisdnDialog.setFieldFactories(Arrays.<FieldFactory>asList(ProfileFieldValidators.passwordValidator()));
        List<String> mKeys = Arrays.asList("interests");
        msisdnDialog.setKeys(mKeys);
        return msisdnDialog;
      case Email:
        if (config.isSkippable()) {
          ProfileFormBuilder dialog = new ProfileFormBuilder(activity);
          List<FieldFactory> mFieldFactories = Arrays.asList(
            ProfileFieldValidators.registrationEmailValidator(),
            ProfileFieldValidators.registrationEmailConfirmValidator()
          );
          dialog.setFieldFactories(mFieldFactories);

          // Arrays.asList returns fixed-size lists, so the builder receives lists that cannot grow
          // or shrink.
          List<String> keys = Arrays.asList("interests", "email");
          dialog.setKeys(keys);
          return dialog;
        } else {
          ProfileFormBuilder dialog = new ProfileFormBuilder(activity);
          List<FieldFactory> mFieldFactories = Arrays.asList(
            ProfileFieldValidators.registrationEmailValidator(),
            ProfileFieldValidators.registrationEmailConfirmValidator(),
            ProfileFieldValidators.registrationPasswordValidator(),
            ProfileFieldValidators.registrationPasswordConfirmValidator()
          );
          dialog.setFieldFactories(mFieldFactories);

          List<String> keys = Arrays.asList("interests", "email");
          dialog.setKeys(keys);
          return dialog;
        }
        default:
          return new ProfileFormBuilder(activity);
    }
  }

  @Provides
  public ProfileFragmentNavigator provideFragmentNavigator(Activity activity) {
    // Uses the Activity's platform FragmentManager, not a support-library one.
    return new ProfileFragmentNavigator(activity.getFragmentManager());
  }

}

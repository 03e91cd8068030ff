/*
 * Fills five fields of ProfileActivity from the providers stored at construction, asking each
 * provider for a new value on every injectMembers call. The provider names do not match the fields
 * they fill, so keep that mapping in mind.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import app.resources.ThrowableMessageProvider;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;

/**
 * Injector for activity
 */
public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ActivityAuthenticator> repositoryProvider;
  private final Provider<DrawerDelegate> presenterProvider;
  private final Provider<ProfileFragmentNavigator> navigatorProvider;
  private final Provider<ThrowableMessageProvider> errorHandlerProvider;
  private final Provider<FormConfig> navigatorProviderAlt;

  public ProfileActivityMembersInjector(
          Provider<ActivityAuthenticator> repositoryProvider,
          Provider<DrawerDelegate> presenterProvider,
          Provider<ProfileFragmentNavigator> navigatorProvider,
          Provider<ThrowableMessageProvider> errorHandlerProvider,
          Provider<FormConfig> formHelpProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    // The formHelpProvider argument is stored as navigatorProviderAlt.
    this.navigatorProviderAlt = formHelpProvider;
  }

  public static MembersInjector<ProfileActivity> create(
          Provider<ActivityAuthenticator> repositoryProvider,
          Provider<DrawerDelegate> presenterProvider,
          Provider<ProfileFragmentNavigator> navigatorProvider,
          Provider<ThrowableMessageProvider> errorHandlerProvider,
          Provider<FormConfig> formHelpProvider) {
    return new ProfileActivityMembersInjector(
            repositoryProvider, presenterProvider, navigatorProvider,
            errorHandlerProvider, formHelpProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The mapping is: ActivityAuthenticator to navigator, DrawerDelegate to toolbarHelper,
    // ProfileFragmentNavigator to fragmentHelper, ThrowableMessageProvider to errorMapper, and
    // FormConfig to profileSession.
    instance.navigator = repositoryProvider.get();
    instance.toolbarHelper = presenterProvider.get();
    instance.fragmentHelper = navigatorProvider.get();
    instance.errorMapper = errorHandlerProvider.get();
    instance.profileSession = navigatorProviderAlt.get();
  }
}

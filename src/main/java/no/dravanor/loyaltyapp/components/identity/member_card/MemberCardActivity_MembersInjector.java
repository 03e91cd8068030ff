/*
 * Writes the activity's injected fields from three providers. Each injectMembers call asks every
 * provider for a value and assigns drawerDelegate, activityAuthenticator and formConfig directly.
 * That is only possible because those fields are not private in the activity. create is a static
 * factory equivalent to calling the constructor with the same providers.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import h.a.a.a.b.a.navigation.DrawerDelegate;
import dagger.MembersInjector;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;

public final class MemberCardActivity_MembersInjector implements MembersInjector<MemberCardActivity> {
  private final Provider<DrawerDelegate> drawerDelegateProvider;
  private final Provider<ActivityAuthenticator> activityAuthenticatorProvider;
  private final Provider<FormConfig> formConfigProvider;

  public MemberCardActivity_MembersInjector(Provider<DrawerDelegate> drawerDelegateProvider,
      Provider<ActivityAuthenticator> activityAuthenticatorProvider,
      Provider<FormConfig> formConfigProvider) {
    this.drawerDelegateProvider = drawerDelegateProvider;
    this.activityAuthenticatorProvider = activityAuthenticatorProvider;
    this.formConfigProvider = formConfigProvider;
  }

  @Override
  public void injectMembers(MemberCardActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether these are shared or new instances depends on each provider.
    instance.drawerDelegate = drawerDelegateProvider.get();
    instance.activityAuthenticator = activityAuthenticatorProvider.get();
    instance.formConfig = formConfigProvider.get();
  }

  public static MembersInjector<MemberCardActivity> create(
      Provider<DrawerDelegate> drawerDelegateProvider,
      Provider<ActivityAuthenticator> activityAuthenticatorProvider,
      Provider<FormConfig> formConfigProvider) {
    return new MemberCardActivity_MembersInjector(
        drawerDelegateProvider, activityAuthenticatorProvider, formConfigProvider);
  }
}

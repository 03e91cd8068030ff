/*
 * Members injector for WebActivity: injectMembers rejects a null instance with
 * NullPointerException, then assigns its appServices field from the Provider, fetching a new value
 * from it on every call.
 */
package no.dravanor.loyaltyapp.app;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebActivityMembersInjector implements MembersInjector<WebActivity> {
  private final Provider<AppServices> provider;

  public WebActivityMembersInjector(Provider<AppServices> provider) {
    this.provider = provider;
  }

  public static MembersInjector<WebActivity> create(Provider<AppServices> provider) {
    return new WebActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appServices = provider.get();
  }
}

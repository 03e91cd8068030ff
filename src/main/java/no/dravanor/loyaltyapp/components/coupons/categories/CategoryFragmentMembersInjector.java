/*
 * Dagger members injector that sets CategoryFragment's package-private errorMessages field from a
 * provider. It calls the provider once per injectMembers call and throws NullPointerException for
 * a null fragment.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import app.resources.ThrowableMessageProvider;

public final class CategoryFragmentMembersInjector implements dagger.MembersInjector<CategoryFragment> {
  private final javax.inject.Provider<ThrowableMessageProvider> provider;

  public CategoryFragmentMembersInjector(javax.inject.Provider<ThrowableMessageProvider> provider) {
    this.provider = provider;
  }

  public static dagger.MembersInjector<CategoryFragment> create(javax.inject.Provider<ThrowableMessageProvider> provider) {
    return new CategoryFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.errorMessages = provider.get();
  }
}

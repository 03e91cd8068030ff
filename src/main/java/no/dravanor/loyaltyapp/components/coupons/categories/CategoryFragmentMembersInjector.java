package no.dravanor.loyaltyapp.components.coupons.categories;

import app.resources.ThrowableMessageProvider;

/**
 * Sets the error message provider on the fragment; a null fragment fails fast instead of being
 * left uninjected.
 */
public final class CategoryFragmentMembersInjector implements d.a_2<CategoryFragment> {
  private final f.a.a_2<ThrowableMessageProvider> provider;

  public CategoryFragmentMembersInjector(f.a.a_2<ThrowableMessageProvider> provider) {
    this.provider = provider;
  }

  public static d.a_2<CategoryFragment> create(f.a.a_2<ThrowableMessageProvider> provider) {
    return new CategoryFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh value is taken from the provider on each injection.
    instance.errorMessages = provider.get();
  }
}

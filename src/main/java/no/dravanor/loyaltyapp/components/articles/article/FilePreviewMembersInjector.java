/*
 * Dagger members injector that assigns FilePreviewActivity's errorMessages from a provider.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import app.resources.ThrowableMessageProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FilePreviewMembersInjector implements MembersInjector<FilePreviewActivity> {
  private final Provider<ThrowableMessageProvider> provider;

  public FilePreviewMembersInjector(Provider<ThrowableMessageProvider> provider) {
    this.provider = provider;
  }

  public static MembersInjector<FilePreviewActivity> create(Provider<ThrowableMessageProvider> provider) {
    return new FilePreviewMembersInjector(provider);
  }

  @Override
  public void injectMembers(FilePreviewActivity instance) {
    // Injecting into null fails fast with a NullPointerException, before the assignment is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // provider.get() is called on each injection; whether it returns a fresh instance depends on
    // the provider's binding.
    instance.errorMessages = provider.get();
  }
}

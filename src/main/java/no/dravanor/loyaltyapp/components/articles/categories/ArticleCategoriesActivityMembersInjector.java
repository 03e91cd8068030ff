/*
 * Dagger field injector for ArticleCategoriesActivity. It keeps one provider per injectable field,
 * and injectMembers pulls a value from each provider and writes it into the activity's
 * package-private fields. progressDialog and loadingIndicator have separate providers, so they may
 * receive different ActivityAuthenticator instances.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import javax.inject.Provider;

import app.resources.ThrowableMessageProvider;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import dagger.MembersInjector;
import no.dravanor.loyaltyapp.components.articles.ArticleConfig;
import no.dravanor.loyaltyapp.components.identity.auth.ActivityAuthenticator;

public final class ArticleCategoriesActivityMembersInjector implements MembersInjector<ArticleCategoriesActivity> {


  /**
   * Providers are only stored here; no value is produced until injectMembers runs.
   */
  public ArticleCategoriesActivityMembersInjector(
      Provider<ThrowableMessageProvider> errorMapperProvider,
      Provider<ActivityAuthenticator> progressDialogProvider,
      Provider<ActivityAuthenticator> loadingIndicatorProvider,
      Provider<DrawerDelegate> toolbarHelperProvider,
      Provider<ArticleConfig> articleSettingsProvider) {
        this.errorMapperProvider = errorMapperProvider;
        this.progressDialogProvider = progressDialogProvider;
        this.loadingIndicatorProvider = loadingIndicatorProvider;
        this.toolbarHelperProvider = toolbarHelperProvider;
        this.articleSettingsProvider = articleSettingsProvider;
  }

  private final Provider<ThrowableMessageProvider> errorMapperProvider;
  private final Provider<ActivityAuthenticator> progressDialogProvider;
  private final Provider<ActivityAuthenticator> loadingIndicatorProvider;
  private final Provider<DrawerDelegate> toolbarHelperProvider;
  private final Provider<ArticleConfig> articleSettingsProvider;

  /**
   * Static factory that builds the injector through the constructor and returns it as the
   * MembersInjector interface type.
   */
  public static MembersInjector<ArticleCategoriesActivity> create(
      Provider<ThrowableMessageProvider> errorMapperProvider,
      Provider<ActivityAuthenticator> progressDialogProvider,
      Provider<ActivityAuthenticator> loadingIndicatorProvider,
      Provider<DrawerDelegate> toolbarHelperProvider,
      Provider<ArticleConfig> articleSettingsProvider) {
        return new ArticleCategoriesActivityMembersInjector(
                errorMapperProvider,
                progressDialogProvider,
                loadingIndicatorProvider,
                toolbarHelperProvider,
                articleSettingsProvider);
  }

  @Override
  public void injectMembers(ArticleCategoriesActivity instance) {
 // A null target fails with a NullPointerException before any provider is asked for a value.
 if (instance == null) {
   throw new NullPointerException("Cannot inject members into a null reference");
 }
    // get is called on each injection, so whether the activity receives a shared or a new instance
    // depends on each provider's own scope.
    instance.errorMapper = errorMapperProvider.get();
    instance.progressDialog = progressDialogProvider.get();
    instance.loadingIndicator = loadingIndicatorProvider.get();
    instance.toolbarHelper = toolbarHelperProvider.get();
    instance.articleSettings = articleSettingsProvider.get();
  }
}

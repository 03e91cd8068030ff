/*
 * Fills six fields of an existing ShopCollectionActivity from six javax.inject Providers. The
 * constructor, or create, stores the providers once. Each later injectMembers call asks every
 * provider for a value and writes it into the activity. This class never constructs the activity;
 * it only assigns its fields.
 */
package no.dravanor.loyaltyapp.components.shops;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.resources.ThrowableMessageProvider;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import no.dravanor.loyaltyapp.components.shops.options.ShopOptionsDialog;

public final class ShopCollectionActivityMembersInjector implements MembersInjector<ShopCollectionActivity> {
  /**
   * Each provider field is paired with an activity field in injectMembers, not by its own name:
   * this one feeds navigationDelegate, and settingsProvider feeds shopConfig.
   */
  private final Provider<DrawerDelegate> repositoryProvider;

  private final Provider<ThrowableMessageProvider> connectionProvider;

  private final Provider<ShopsAdapter> managerProvider;

  private final Provider<ShopOptionsDialog> cacheProvider;

  private final Provider<PhoneNumberFormatter> tokenProvider;

  private final Provider<ShopsConfig> settingsProvider;

  public ShopCollectionActivityMembersInjector(Provider<DrawerDelegate> repositoryProvider,
      Provider<ThrowableMessageProvider> connectionProvider, Provider<ShopsAdapter> managerProvider,
      Provider<ShopOptionsDialog> cacheProvider, Provider<PhoneNumberFormatter> tokenProvider,
      Provider<ShopsConfig> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.connectionProvider = connectionProvider;
    this.managerProvider = managerProvider;
    this.cacheProvider = cacheProvider;
    this.tokenProvider = tokenProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * This method only forwards to the constructor. All six parameters have different Provider type
   * arguments, so passing them in the wrong order fails to compile rather than wiring the wrong
   * value.
   */
  public static MembersInjector<ShopCollectionActivity> create(
      Provider<DrawerDelegate> repositoryProvider,
      Provider<ThrowableMessageProvider> connectionProvider, Provider<ShopsAdapter> managerProvider,
      Provider<ShopOptionsDialog> cacheProvider, Provider<PhoneNumberFormatter> tokenProvider,
      Provider<ShopsConfig> settingsProvider) {
    return new ShopCollectionActivityMembersInjector(
        repositoryProvider, connectionProvider, managerProvider, cacheProvider, tokenProvider, settingsProvider);
  }

  @Override
  public void injectMembers(ShopCollectionActivity instance) {
    // The null check runs first, so with a null instance no provider is called and no field is
    // written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per field on every injectMembers call, so whether two activities share
    // an instance is decided by each provider. If one get() throws, the fields after it stay
    // unset.
    instance.navigationDelegate = repositoryProvider.get();
    instance.errorMessageProvider = connectionProvider.get();
    instance.shopsAdapter = managerProvider.get();
    instance.shopClickHandler = cacheProvider.get();
    instance.phoneNumberFormatter = tokenProvider.get();
    instance.shopConfig = settingsProvider.get();
  }
}

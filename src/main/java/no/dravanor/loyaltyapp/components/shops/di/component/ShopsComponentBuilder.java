/*
 * Implements ShopsComponent by turning the two modules' factory methods into DoubleCheck-wrapped
 * providers in initialize. Providers reach their dependencies through other providers only when
 * get runs, so nothing is built until inject or getPresenter first asks. The API, phone and label
 * formatters, presenter, drawer delegate, adapter and options dialog all read the same config from
 * configProvider. Builder makes sure both modules are present before any wiring happens.
 */
package no.dravanor.loyaltyapp.components.shops.di.component;

import android.content.Context;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import app.resources.ThrowableMessageProvider;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import java.util.Locale;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.shops.PhoneNumberFormatter;
import no.dravanor.loyaltyapp.components.shops.PhoneNumberFormatterFactory;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivityMembersInjector;
import no.dravanor.loyaltyapp.components.shops.ShopLabelFormatter;
import no.dravanor.loyaltyapp.components.shops.ShopsAdapter;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.shops.ShopsPresenter;
import no.dravanor.loyaltyapp.components.shops.data.ShopsApi;
import no.dravanor.loyaltyapp.components.shops.data.ShopsRepository;
import no.dravanor.loyaltyapp.components.shops.di.ShopsModule;
import no.dravanor.loyaltyapp.components.shops.di.module.ShopsViewModule;
import no.dravanor.loyaltyapp.components.shops.openinghours.LocationSource;
import no.dravanor.loyaltyapp.components.shops.options.ShopOptionsDialog;

/**
 * Wires the shops graph from a ShopsModule and a ShopsViewModule; every binding is a per-component
 * singleton.
 */
@SuppressWarnings("all")
public final class ShopsComponentBuilder implements ShopsComponent {
  /**
   * Assigned once in initialize and left unchanged afterwards.
   */
  private Provider<ShopsConfig> configProvider;

  private Provider<Context> contextProvider;

  private Provider<ShopsApi> apiProvider;

  private Provider<ShopsRepository> repositoryProvider;

  private Provider<ThrowableMessageProvider> errorMessageProvider;

  private Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private Provider<ShopLabelFormatter> labelFormatterProvider;

  private Provider<LocationSource> locationSourceProvider;

  private Provider<ShopsPresenter> presenterProvider;

  private Provider<DrawerDelegate> drawerDelegateProvider;

  private Provider<ShopsAdapter> adapterProvider;

  private Provider<ShopOptionsDialog> optionsDialogProvider;

  private MembersInjector<ShopCollectionActivity> activityMembersInjector;

  /**
   * All providers are wired during construction, so the component is ready when build returns.
   */
  private ShopsComponentBuilder(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Held in final locals so the lambdas below can capture them.
    final ShopsModule shops = builder.shopsModule;
    final ShopsViewModule view = builder.shopsViewModule;
    // The method reference defers provideConfig until the first get; DoubleCheck then returns that
    // same result under double-checked locking.
    this.configProvider = DoubleCheck.provider(shops::provideConfig);
    this.contextProvider = DoubleCheck.provider(shops::provideContext);
    // Lambdas read other provider fields only when get runs, so the assignment order in this
    // method does not matter as long as it finishes before the first get.
    this.apiProvider = DoubleCheck.provider(() -> shops.provideApi(configProvider.get()));
    this.repositoryProvider =
        DoubleCheck.provider(() -> shops.provideRepository(apiProvider.get()));
    this.errorMessageProvider = DoubleCheck.provider(shops::provideErrorMessageProvider);
    // The formatter reads the phone number format and locale from the config.
    this.phoneNumberFormatterProvider =
        DoubleCheck.provider(
            PhoneNumberFormatterFactory.create(
                contextProvider,
                PhoneNumberUtil::getInstance,
                () -> configProvider.get().getPhoneNumberFormat(),
                () -> configProvider.get().getLocale()));
    // Label formatter and options dialog receive the same cached phone number formatter.
    this.labelFormatterProvider =
        DoubleCheck.provider(
            () -> shops.provideLabelFormatter(configProvider.get(), phoneNumberFormatterProvider.get()));
    this.locationSourceProvider = DoubleCheck.provider(shops::provideLocationSource);
    // getPresenter returns this one instance on every call, building repository, API and config
    // the first time.
    this.presenterProvider =
        DoubleCheck.provider(
            () -> shops.providePresenter(repositoryProvider.get(), configProvider.get()));
    this.drawerDelegateProvider =
        DoubleCheck.provider(() -> view.provideDrawerDelegate(configProvider.get()));
    // Cached like the other bindings, so every activity injected from one component instance gets
    // the same adapter and options dialog.
    this.adapterProvider =
        DoubleCheck.provider(
            () -> view.provideAdapter(
                labelFormatterProvider.get(), configProvider.get(), locationSourceProvider.get()));
    this.optionsDialogProvider =
        DoubleCheck.provider(
            () -> view.provideOptionsDialog(configProvider.get(), phoneNumberFormatterProvider.get()));
    // Handed providers, not values, so the activity's objects are created at the first inject; the
    // argument order must match the parameter order of
    // ShopCollectionActivityMembersInjector.create.
    this.activityMembersInjector =
        ShopCollectionActivityMembersInjector.create(
            drawerDelegateProvider,
            errorMessageProvider,
            adapterProvider,
            optionsDialogProvider,
            phoneNumberFormatterProvider,
            configProvider);
  }

  @Override
  public void inject(ShopCollectionActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public ShopsPresenter getPresenter() {
    return presenterProvider.get();
  }

  /** Collects both modules; build fails if either is missing. */
  public static final class Builder {
    private ShopsModule shopsModule;

    private ShopsViewModule shopsViewModule;

    private Builder() {}

    /**
     * Both modules are required, and the checks run before any provider is wired.
     */
    public ShopsComponent build() {
      if (shopsModule == null) {
        throw new IllegalStateException(ShopsModule.class.getCanonicalName() + " must be set");
      }
      if (shopsViewModule == null) {
        throw new IllegalStateException(ShopsViewModule.class.getCanonicalName() + " must be set");
      }
      return new ShopsComponentBuilder(this);
    }

    public Builder shopsModule(ShopsModule shopsModule) {
      // A null module throws NullPointerException here, at the call that passed it.
      this.shopsModule = Preconditions.checkNotNull(shopsModule);
      return this;
    }

    public Builder shopsViewModule(ShopsViewModule shopsViewModule) {
      this.shopsViewModule = Preconditions.checkNotNull(shopsViewModule);
      return this;
    }
  }
}

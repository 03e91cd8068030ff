/*
 * Builds the root coupons graph from one CouponsModule. initialize wraps every binding in
 * DoubleCheck, so each object is made on its first get and the same instance is returned
 * afterwards for the life of this component. The CouponConfig and Context feed the network-facing
 * pieces, which meet in the CouponsManager; that manager in turn feeds the CouponsRepository,
 * CategoriesRepository and ActivationLoaderCache. The getters just read these providers, so the
 * screen components' Factory objects, although they call a getter on each get, receive one shared
 * instance per binding.
 */
package no.dravanor.loyaltyapp.components.coupons.di.component;

import android.content.Context;

import app.resources.ThrowableMessageProvider;
import app.tracker.events.OfferTracker;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsApi;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.api.OffersApi;
import no.dravanor.loyaltyapp.components.coupons.api.PayloadFactory;
import no.dravanor.loyaltyapp.components.coupons.cache.CouponCache;
import no.dravanor.loyaltyapp.components.coupons.categories.presenter.CategoriesRepository;
import no.dravanor.loyaltyapp.components.coupons.details.h0.ActivationLoaderCache;
import no.dravanor.loyaltyapp.components.coupons.di.CouponCategoriesFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponCacheFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsComponentFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsApiFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsFlowFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsManagerFactory;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsModule;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsRepositoryFactory;
import no.dravanor.loyaltyapp.components.coupons.di.ContextFactory;
import no.dravanor.loyaltyapp.components.coupons.di.DetailsRepositoryFactory;
import no.dravanor.loyaltyapp.components.coupons.di.IdentityFactory;
import no.dravanor.loyaltyapp.components.coupons.di.NetworkFactory;
import no.dravanor.loyaltyapp.components.coupons.di.OffersApiFactory;
import no.dravanor.loyaltyapp.components.coupons.di.PayloadFactoryProvider;
import no.dravanor.loyaltyapp.components.coupons.di.StorageFactory;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

/**
 * The constructor is private, so instances come only from CouponsComponentBuilder.build, which
 * requires a module.
 */
public final class CouponsComponentImpl implements CouponsComponent {
  /**
   * The CouponConfig comes straight from the module; six other bindings take it as input.
   */
  private Provider<CouponConfig> couponsRepositoryProvider;

  private Provider<CouponsApi> couponsApiProvider;

  private Provider<PayloadFactory> payloadFactoryProvider;

  /**
   * The Context from the module feeds the ConnectivityChecker and the ThrowableMessageProvider.
   */
  private Provider<Context> contextProvider;

  private Provider<ConnectivityChecker> networkClientProvider;

  /**
   * The central binding: built from the config, CouponsApi, PayloadFactory, ConnectivityChecker
   * and CouponCache, and fed into three repositories.
   */
  private Provider<CouponsManager> couponsManagerProvider;

  private Provider<OffersApi> offersApiProvider;

  private Provider<CouponsRepository> couponsDataSourceProvider;

  private Provider<CategoriesRepository> categoriesRepositoryProvider;

  private Provider<ActivationLoaderCache> detailsRepositoryProvider;

  private Provider<SessionProvider> identityManagerProvider;

  private Provider<OfferTracker> sessionManagerProvider;

  private Provider<ThrowableMessageProvider> analyticsTrackerProvider;

  private Provider<CouponCache> offersRepositoryProvider;

  private CouponsComponentImpl(CouponsComponentBuilder builder) {
    initialize(builder);
  }

  public static CouponsComponentBuilder builder() {
    return new CouponsComponentBuilder();
  }

  /**
   * Assignments follow dependencies rather than field order. The CouponCache provider is set
   * before the CouponsManager line because that line passes it on; assigned afterwards, the
   * factory would receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CouponsComponentBuilder builder) {
    this.couponsRepositoryProvider = DoubleCheck.provider(CouponsComponentFactory.create(builder.module));
    this.couponsApiProvider = DoubleCheck.provider(CouponsApiFactory.create(builder.module, couponsRepositoryProvider));
    this.payloadFactoryProvider = DoubleCheck.provider(PayloadFactoryProvider.create(builder.module, couponsRepositoryProvider));
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.module));
    this.networkClientProvider = DoubleCheck.provider(NetworkFactory.create(builder.module, contextProvider));
    this.offersRepositoryProvider = DoubleCheck.provider(CouponCacheFactory.create(builder.module));
    this.couponsManagerProvider = DoubleCheck.provider(CouponsManagerFactory.create(builder.module, couponsRepositoryProvider, couponsApiProvider, payloadFactoryProvider, networkClientProvider, offersRepositoryProvider));
    this.offersApiProvider = DoubleCheck.provider(OffersApiFactory.create(builder.module, couponsRepositoryProvider));
    this.couponsDataSourceProvider = DoubleCheck.provider(CouponsRepositoryFactory.create(builder.module, couponsManagerProvider, offersApiProvider));
    this.categoriesRepositoryProvider = DoubleCheck.provider(CouponCategoriesFactory.create(builder.module, couponsManagerProvider));
    this.detailsRepositoryProvider = DoubleCheck.provider(DetailsRepositoryFactory.create(builder.module, couponsManagerProvider));
    this.identityManagerProvider = DoubleCheck.provider(IdentityFactory.create(builder.module, couponsRepositoryProvider));
    this.sessionManagerProvider = DoubleCheck.provider(CouponsFlowFactory.create(builder.module, couponsRepositoryProvider));
    this.analyticsTrackerProvider = DoubleCheck.provider(StorageFactory.create(builder.module, contextProvider));
  }

  @Override
  public CouponConfig getCouponsRepository() {
    return couponsRepositoryProvider.get();
  }

  @Override
  public ThrowableMessageProvider getTracker() {
    return analyticsTrackerProvider.get();
  }

  @Override
  public SessionProvider getIdentityManager() {
    return identityManagerProvider.get();
  }

  @Override
  public CouponsRepository getCouponsDataSource() {
    return couponsDataSourceProvider.get();
  }

  @Override
  public CategoriesRepository getCategoriesRepository() {
    return categoriesRepositoryProvider.get();
  }

  @Override
  public ActivationLoaderCache getDetailsRepository() {
    return detailsRepositoryProvider.get();
  }

  /**
   * For example, two calls to getCouponsManager, from any screen component, return the same
   * object, because the provider is memoized.
   */
  @Override
  public CouponsManager getCouponsManager() {
    return couponsManagerProvider.get();
  }

  @Override
  public OfferTracker getSessionManager() {
    return sessionManagerProvider.get();
  }

  @Override
  public CouponCache getOffersRepository() {
    return offersRepositoryProvider.get();
  }

  public static final class CouponsComponentBuilder {
    private CouponsModule module;

    private CouponsComponentBuilder() {
    }

    /**
     * Rejects null at once, so build's check can only fail when setModule was never called.
     */
    public CouponsComponentBuilder setModule(CouponsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CouponsComponent build() {
      // Throws IllegalStateException naming CouponsModule when no module was set.
      if (module == null) {
        throw new IllegalStateException(CouponsModule.class.getCanonicalName() + " must be set");
      }
      return new CouponsComponentImpl(this);
    }
  }
}

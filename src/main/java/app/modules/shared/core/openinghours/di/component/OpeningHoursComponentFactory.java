/*
 * Dagger-style component: Builder collects the two modules, initialize wraps each module method in
 * a DoubleCheck provider, and inject and presenter read from those. Nothing is built until a
 * provider's get runs; after that the result is cached, so one component hands out a single
 * config, service, repository and presenter. Because ActivityModule holds an activity, one
 * component serves one activity.
 */
package app.modules.shared.core.openinghours.di.component;

import app.modules.shared.core.openinghours.DayProvider;
import app.modules.shared.core.openinghours.di.AppModule;
import app.modules.shared.core.openinghours.di.module.ActivityModule;
import app.resources.ThrowableMessageProvider;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursRepository;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursService;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivityMembersInjector;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursAdapter;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursPresenter;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

/**
 * Wires the opening hours graph from an AppModule and an ActivityModule; every binding is a
 * per-component singleton.
 */
@SuppressWarnings("all")
public final class OpeningHoursComponentFactory implements OpeningHoursComponent {
  /**
   * Shared by the service and the drawer delegate, so both see the same ShopsConfig instance.
   */
  private Provider<ShopsConfig> configProvider;

  private Provider<OpeningHoursService> serviceProvider;

  private Provider<OpeningHoursRepository> repositoryProvider;

  private Provider<ThrowableMessageProvider> errorHandlerProvider;

  private Provider<DrawerDelegate> drawerDelegateProvider;

  private Provider<OpeningHoursAdapter> adapterProvider;

  private Provider<DayProvider> dayProvider;

  private Provider<DayProvider.Mode> modeProvider;

  private Provider<OpeningHoursPresenter> presenterProvider;

  private MembersInjector<OpeningHoursActivity> activityMembersInjector;

  private OpeningHoursComponentFactory(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppModule app = builder.appModule;
    final ActivityModule activity = builder.activityModule;
    // DoubleCheck.provider caches the first result and returns it on later gets, with locking so
    // that concurrent first calls still build one instance.
    this.configProvider = DoubleCheck.provider(app::provideConfig);
    // The lambdas read sibling fields only when get runs, after initialize has assigned them all,
    // so the order of these lines does not have to follow the dependency order.
    this.serviceProvider = DoubleCheck.provider(() -> app.provideService(configProvider.get()));
    this.repositoryProvider =
        DoubleCheck.provider(() -> app.provideRepository(serviceProvider.get()));
    this.errorHandlerProvider = DoubleCheck.provider(app::provideErrorHandler);
    this.drawerDelegateProvider =
        DoubleCheck.provider(() -> activity.provideDrawerDelegate(configProvider.get()));
    this.adapterProvider = DoubleCheck.provider(activity::provideAdapter);
    this.dayProvider = DoubleCheck.provider(activity::provideDayProvider);
    // Always SCHEDULE from ActivityModule, so the presenter's formatter lists weekly schedules.
    this.modeProvider = DoubleCheck.provider(activity::provideMode);
    this.presenterProvider =
        DoubleCheck.provider(
            () -> activity.providePresenter(repositoryProvider.get(), modeProvider.get()));
    // The injector gets the drawer delegate, error handler, adapter and day provider; the
    // presenter is not among them and is reached only through presenter().
    this.activityMembersInjector =
        OpeningHoursActivityMembersInjector.create(
            drawerDelegateProvider, errorHandlerProvider, adapterProvider, dayProvider);
  }

  @Override
  public void inject(OpeningHoursActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public OpeningHoursPresenter presenter() {
    // Returns the same instance on every call for the life of this component.
    return presenterProvider.get();
  }

  /** Collects both modules; build fails if either is missing. */
  public static final class Builder {
    private AppModule appModule;

    private ActivityModule activityModule;

    private Builder() {}

    public OpeningHoursComponent build() {
      // The setters already reject null, so these checks only catch a module that was never set.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      return new OpeningHoursComponentFactory(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here with NullPointerException rather than at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}

/*
 * Dependency graph for the tracker: it builds providers from a DmpModule, links them so each
 * receives the providers it needs, and serves two entry points. inject fills a tracker.DmpService
 * with the client, event store and config, while profileForm returns the object built by
 * DmpTrackerFactory. Almost every provider is wrapped in DoubleCheck, so within one component each
 * yields one shared instance, created lazily on first get. Create it only through Builder with a
 * non-null module.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpServiceMembersInjector;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTrackerFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.ProfileForm;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpClient;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpClientFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpService;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.ApiConfigFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.ContextFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpModule;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.DmpServiceFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.GsonFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.HttpClientFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.IdentityPreferencesFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.SuperPropertiesPreferencesFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.module.TrackerConfigFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.event.DbHelper;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.event.DbHelperFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.event.EventMapper;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.event.EventMapperFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.event.EventStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.event.EventStoreFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.repository.JsonConverter;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.repository.JsonConverterFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.repository.PropertiesStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.repository.PropertiesStoreFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.repository.UidStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.repository.UidStoreFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage2.DeviceProperties;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage2.DevicePropertiesFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.storage2.SystemInfoFactory;

@SuppressWarnings("all")
public final class DaggerDmpComponent implements DmpComponent {
  /**
   * Config from the module; it feeds the interceptor, the HTTP client and the Retrofit service.
   */
  private Provider<DmpConfig> trackerConfigProvider;

  private Provider<OkHttpClient> httpClientProvider;

  /**
   * Typed as AuthInterceptor2, the interceptor the HTTP client is built with.
   */
  private Provider<AuthInterceptor2> apiConfigProvider;

  private Provider<DmpClient> dmpClientProvider;

  private Provider<Gson> gsonProvider;

  private Provider<PropertiesStore> propertiesStoreProvider;

  private Provider<Context> contextProvider;

  /**
   * Two separate SharedPreferences providers: this one backs PropertiesStore, the identity one
   * backs UidStore.
   */
  private Provider<SharedPreferences> superPreferencesProvider;

  private Provider<JsonConverter> jsonConverterProvider;

  private Provider<SharedPreferences> identityPreferencesProvider;

  private Provider<UidStore> uidStoreProvider;

  private Provider systemInfoProvider;

  private Provider<DeviceProperties> devicePropertiesProvider;

  private Provider<DbHelper> dbHelperProvider;

  private Provider<EventMapper> eventMapperProvider;

  private Provider<EventStore> eventStoreProvider;

  /**
   * The Retrofit api.DmpService, distinct from the tracker.DmpService that inject fills.
   */
  private Provider<DmpService> dmpServiceProvider;

  /**
   * A members injector rather than a provider: it sets fields on an instance handed to it instead
   * of creating one.
   */
  private MembersInjector<no.dravanor.loyaltyapp.components.dmp.tracker.DmpService>
      dmpServiceMembersInjector;

  private Provider<ProfileForm> profileFormProvider;

  /**
   * All wiring happens here, so a built component is complete before any entry point is called.
   */
  private DaggerDmpComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters: each factory receives provider fields that must already be assigned, so
    // config comes first, then interceptor, HTTP client, Gson and finally the Retrofit service
    // needing all of them; moving a line above its dependencies would hand a null provider to the
    // factory.
    this.trackerConfigProvider =
        DoubleCheck.provider(TrackerConfigFactory.create(builder.dmpModule));
    this.apiConfigProvider =
        DoubleCheck.provider(ApiConfigFactory.create(builder.dmpModule, trackerConfigProvider));
    this.httpClientProvider =
        DoubleCheck.provider(
            HttpClientFactory.create(builder.dmpModule, trackerConfigProvider, apiConfigProvider));
    // One Gson instance serves both the Retrofit service and the JsonConverter.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.dmpModule));
    this.dmpServiceProvider =
        DoubleCheck.provider(
            DmpServiceFactory.create(
                builder.dmpModule, trackerConfigProvider, httpClientProvider, gsonProvider));
    this.dmpClientProvider = DoubleCheck.provider(DmpClientFactory.create(dmpServiceProvider));
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.dmpModule));
    // MembersInjectors.noOp means no fields are injected into DbHelper or EventMapper after
    // construction.
    this.dbHelperProvider =
        DoubleCheck.provider(DbHelperFactory.create(MembersInjectors.noOp(), contextProvider));
    this.jsonConverterProvider = DoubleCheck.provider(JsonConverterFactory.create(gsonProvider));
    this.eventMapperProvider =
        DoubleCheck.provider(
            EventMapperFactory.create(MembersInjectors.noOp(), jsonConverterProvider));
    // The same event store instance reaches both the injected tracker.DmpService and the profile
    // form.
    this.eventStoreProvider =
        DoubleCheck.provider(EventStoreFactory.create(dbHelperProvider, eventMapperProvider));
    // Not wrapped in DoubleCheck; each inject call pulls the memoized client, store and config
    // from their providers.
    this.dmpServiceMembersInjector =
        DmpServiceMembersInjector.create(
            dmpClientProvider, eventStoreProvider, trackerConfigProvider);
    // Super properties preferences feed PropertiesStore together with the shared JsonConverter.
    this.superPreferencesProvider =
        DoubleCheck.provider(
            SuperPropertiesPreferencesFactory.create(builder.dmpModule, contextProvider));
    this.propertiesStoreProvider =
        DoubleCheck.provider(
            PropertiesStoreFactory.create(superPreferencesProvider, jsonConverterProvider));
    this.identityPreferencesProvider =
        DoubleCheck.provider(IdentityPreferencesFactory.create(builder.dmpModule, contextProvider));
    this.uidStoreProvider =
        DoubleCheck.provider(UidStoreFactory.create(identityPreferencesProvider));
    // System info is built from the context and then feeds device properties.
    this.systemInfoProvider = DoubleCheck.provider(SystemInfoFactory.create(contextProvider));
    this.devicePropertiesProvider =
        DoubleCheck.provider(DevicePropertiesFactory.create(systemInfoProvider));
    // ProfileForm comes from DmpTrackerFactory using context, event store, properties store, uid
    // store and device properties, one instance per component.
    this.profileFormProvider =
        DoubleCheck.provider(
            DmpTrackerFactory.create(
                contextProvider,
                eventStoreProvider,
                propertiesStoreProvider,
                uidStoreProvider,
                devicePropertiesProvider));
  }

  @Override
  public void inject(no.dravanor.loyaltyapp.components.dmp.tracker.DmpService service) {
    // Calling inject on several services gives them all the same client, store and config
    // instances.
    dmpServiceMembersInjector.injectMembers(service);
  }

  @Override
  public ProfileForm profileForm() {
    // The first call builds whatever part of the chain it still needs; later calls return the same
    // object.
    return profileFormProvider.get();
  }

  public static final class Builder {
    private DmpModule dmpModule;

    private Builder() {}

    public DmpComponent build() {
      // Building without ever setting a module fails here with IllegalStateException.
      if (dmpModule == null) {
        throw new IllegalStateException(DmpModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDmpComponent(this);
    }

    public Builder dmpModule(DmpModule dmpModule) {
      // A null module is rejected at once by checkNotNull with NullPointerException, not later at
      // build.
      this.dmpModule = Preconditions.checkNotNull(dmpModule);
      return this;
    }
  }
}

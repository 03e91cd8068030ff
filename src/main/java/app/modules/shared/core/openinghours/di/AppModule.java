/*
 * Builds the opening hours network stack from the Application: provideConfig pulls the shops
 * config, provideService turns it into a Retrofit service, and provideRepository wraps that with a
 * connectivity check. Each call makes new objects, so keeping one instance is up to the caller,
 * such as the component's caching providers.
 */
package app.modules.shared.core.openinghours.di;

import android.app.Application;
import android.content.Context;

import app.resources.ThrowableMessageProvider;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;
import no.dravanor.loyaltyapp.components.networking2.errors.ErrorMessageMapper;
import no.dravanor.loyaltyapp.components.opening_hours.api.MobileHeaderInterceptor;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursRepository;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursService;
import no.dravanor.loyaltyapp.components.shops.ConfigHolder;
import no.dravanor.loyaltyapp.components.shops.ShopErrorMessageProvider;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application-wide bindings of the opening hours screen: the mall API is the one the shops config
 * names (its base URL and key; the key goes in the X-Api-Key header), read from the Application,
 * which must be a shops {@link ConfigHolder}.
 */
public class AppModule {
	private final Application application;

	private AppModule(Application application) {
		this.application = application;
	}

	public static AppModule create(Application application) {
		return new AppModule(application);
	}

	public Context provideContext() {
		return application;
	}

	public ShopsConfig provideConfig() {
		// Casts the Application, so an Application that is not a ConfigHolder fails here with
		// ClassCastException.
		return ((ConfigHolder) application).getShopsConfig();
	}

	public OpeningHoursService provideService(ShopsConfig config) {
		// Starts from the config's own OkHttpClient when it has one; newBuilder copies its
		// settings and adds the header interceptor without changing the client the config holds.
		OkHttpClient client = config.getOkHttpClient() != null ? config.getOkHttpClient() : new OkHttpClient();
		// Responses are parsed by Gson, and calls come back through the RxJava 1 call adapter.
		return new Retrofit.Builder()
				.baseUrl(config.getApiBaseUrl())
				.client(client.newBuilder().addInterceptor(new MobileHeaderInterceptor(config.getApiKey())).build())
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build()
				.create(OpeningHoursService.class);
	}

	public OpeningHoursRepository provideRepository(OpeningHoursService service) {
		return new OpeningHoursRepository(new ConnectivityChecker(application), service);
	}

	public ThrowableMessageProvider provideErrorHandler() {
		return new ShopErrorMessageProvider(application, new ErrorMessageMapper(application));
	}
}

/*
 * Provides the app-wide coupon services: two Retrofit APIs, the CouponsManager built on one of
 * them, repositories, a cache, and values read from the CouponConfig that the Application
 * supplies. Most providers take that config, so the APIs, the payload factory, the session
 * provider and the analytics tracker all derive from it. The offers API gets its own OkHttp
 * client, copied from the config client with AuthInterceptor2 added, while the coupons API uses
 * the config client unchanged. The coupons API also parses with GsonSerializer's settings, while
 * the offers API uses a default Gson.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.app.Application;
import android.content.Context;

import app.resources.ThrowableMessageProvider;
import app.tracker.events.OfferTracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;
import no.dravanor.loyaltyapp.components.coupons.CouponConfigProvider;
import no.dravanor.loyaltyapp.components.coupons.CouponErrorMessageResolver;
import no.dravanor.loyaltyapp.components.coupons.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsApi;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsManager;
import no.dravanor.loyaltyapp.components.coupons.api.OffersApi;
import no.dravanor.loyaltyapp.components.coupons.api.PayloadFactory;
import no.dravanor.loyaltyapp.components.coupons.api.ServerLocalDateTime;
import no.dravanor.loyaltyapp.components.coupons.api.serializers.BooleanDeserializer;
import no.dravanor.loyaltyapp.components.coupons.api.serializers.BooleanSerializer;
import no.dravanor.loyaltyapp.components.coupons.categories.presenter.CategoriesRepository;
import no.dravanor.loyaltyapp.components.coupons.details.h0.ActivationLoaderCache;
import no.dravanor.loyaltyapp.components.coupons.cache.CouponCache;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;
import no.dravanor.loyaltyapp.components.networking2.errors.ErrorMessageMapper;
import no.dravanor.loyaltyapp.components.networking2.dates.DateFormats;
import no.dravanor.loyaltyapp.components.networking2.serialization.DateDeserializer;
import no.dravanor.loyaltyapp.components.networking2.serialization.DateSerializer;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CouponsModule {
	private final Context context;
	private final CouponConfigProvider couponsComponent;

	public CouponsModule(Application application) {
		// The Application must implement CouponConfigProvider, otherwise construction throws
		// ClassCastException.
		this.couponsComponent = (CouponConfigProvider) application;
		// Keeps the application context, never an activity context.
		this.context = application.getApplicationContext();
	}

	public CouponsRepository provideOffersRepository(CouponsManager couponManager, OffersApi offersApi) {
		return new CouponsRepository(couponManager, offersApi);
	}

	public ActivationLoaderCache provideDetailsRepository(CouponsManager manager) {
		return new ActivationLoaderCache(manager);
	}

	public CouponConfig provideCouponsComponent() {
		// Reads the config from the Application on each call rather than storing it.
		return couponsComponent.getCouponConfig();
	}

	public OffersApi provideOffersApi(CouponConfig component) {
		// newBuilder shares the config client's settings but adds the interceptor only to this
		// copy, so the config client itself never runs AuthInterceptor2.
		OkHttpClient.Builder okHttpBuilder = component.okHttpClient().newBuilder();
		okHttpBuilder.addInterceptor(AuthInterceptor2.create(component));
		OkHttpClient okHttp = okHttpBuilder.build();

		// Offers are served from the identity host under /v3/<slug>/
		Retrofit retrofit = new Retrofit.Builder()
				.client(okHttp)
				.baseUrl(component.identityApiBaseUrl().replaceAll("(?<!/)/api", "") + "/v3/" + component.slug() + "/")
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .build();
		// The base URL above removes every "/api" not preceded by a slash and then appends
		// /v3/<slug>/. For example, a base of host/api with slug shop becomes host/v3/shop/.
		// Retrofit rejects a base URL without that trailing slash.
		return retrofit.create(OffersApi.class);
	}

	// Fetches data from the endpoints.
	public CouponsManager provideCouponsManager(CouponConfig provider,
										 CouponsApi couponsApi,
										 PayloadFactory payloadFactory,
										 ConnectivityChecker connectivityChecker,
										 CouponCache couponCache) {
		// The config is this method's first parameter but goes last to the constructor.
		return new CouponsManager(couponsApi, payloadFactory, connectivityChecker, couponCache, provider);
	}

	public ConnectivityChecker provideConnectivityChecker(Context context) {
		return new ConnectivityChecker(context);
	}

	public PayloadFactory providePayloadFactory(CouponConfig couponsComponent) {
		return new PayloadFactory(couponsComponent.sessionProvider(), couponsComponent.apiKey());
	}

	public CouponsApi provideCouponsApi(CouponConfig couponsComponent) {
		// Requests go through the config client, so they carry none of AuthInterceptor2's headers.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(couponsComponent.apiBaseUrl())
				.addConverterFactory(GsonConverterFactory.create(GsonSerializer.create()))
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(couponsComponent.okHttpClient())
				.build();
		return retrofit.create(CouponsApi.class);
	}

	public ThrowableMessageProvider provideLocalStore(Context context) {
		// Uses the context argument, not the module's stored context, for both the resolver and
		// its ErrorMessageMapper.
		return new CouponErrorMessageResolver(context, new ErrorMessageMapper(context));
	}

	CouponCache provideCouponCache() {
		// A fresh cache on each call, and CouponCacheFactory calls this on every get.
		return new CouponCache();
	}

	public OfferTracker provideSharedDependency(CouponConfig couponsComponent) {
		return couponsComponent.analytics();
	}

	public CategoriesRepository provideCategoriesRepository(CouponsManager offersRepository) {
		return new CategoriesRepository(offersRepository);
	}

	public SessionProvider provideIdentitySession(CouponConfig couponsComponent) {
		return couponsComponent.sessionProvider();
	}

	public Context getContext() {
		return context;
	}

	public static class GsonSerializer {
        static Gson create() {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.excludeFieldsWithoutExposeAnnotation();

            gsonBuilder.registerTypeAdapter(
                    ServerLocalDateTime.class,
                    new DateSerializer<>(ServerLocalDateTime.getFormat(), ServerLocalDateTime.class));

            gsonBuilder.registerTypeAdapter(
                    ServerLocalDateTime.class,
                    new DateDeserializer<>(ServerLocalDateTime.getFormat(), ServerLocalDateTime.class));


            // DateFormats values use the ISO format from DateFormats.createIsoFormat, while
            // ServerLocalDateTime uses its own format.
            gsonBuilder.registerTypeAdapter(
                    DateFormats.class,
                    new DateSerializer<>(DateFormats.createIsoFormat(), DateFormats.class));

            gsonBuilder.registerTypeAdapter(
                    DateFormats.class,
                    new DateDeserializer<>(DateFormats.createIsoFormat(), DateFormats.class));

            gsonBuilder.registerTypeAdapter(
                    Boolean.class,
                    new BooleanSerializer());

            gsonBuilder.registerTypeAdapter(
                    Boolean.class,
                    new BooleanDeserializer());

            // java.util.Date fields without their own adapter are written and parsed as four-digit
            // year, month and day joined by hyphens.
            gsonBuilder.setDateFormat("yyyy-MM-dd");

            return gsonBuilder.create();
        }
    }
}

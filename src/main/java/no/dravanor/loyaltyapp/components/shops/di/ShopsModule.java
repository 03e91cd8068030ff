/*
 * Supplies the shops graph's objects from plain factory methods around the Application given to
 * create. provideConfig casts that Application to ConfigHolder; provideApi turns the config into a
 * Retrofit ShopsApi whose client adds the header interceptor, and the repository, formatter and
 * presenter build on config and API. How often each method runs is left to the component.
 */
package no.dravanor.loyaltyapp.components.shops.di;

import android.app.Application;
import android.content.Context;

import app.resources.ThrowableMessageProvider;
import no.dravanor.loyaltyapp.components.networking2.errors.ErrorMessageMapper;
import no.dravanor.loyaltyapp.components.shops.ConfigHolder;
import no.dravanor.loyaltyapp.components.shops.PhoneNumberFormatter;
import no.dravanor.loyaltyapp.components.shops.ShopAddressFormatter;
import no.dravanor.loyaltyapp.components.shops.ShopErrorMessageProvider;
import no.dravanor.loyaltyapp.components.shops.ShopLabelFormatter;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.shops.ShopsPresenter;
import no.dravanor.loyaltyapp.components.shops.ShopsPresenterImpl;
import no.dravanor.loyaltyapp.components.shops.data.ShopsApi;
import no.dravanor.loyaltyapp.components.shops.data.ShopsHeaderInterceptor;
import no.dravanor.loyaltyapp.components.shops.data.ShopsRepository;
import no.dravanor.loyaltyapp.components.shops.filter.ShopFilterManager;
import no.dravanor.loyaltyapp.components.shops.openinghours.LocationSource;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Bindings of the shops component that do not depend on the activity: the config (the Application
 * must be a {@link ConfigHolder}), the shops API and repository, formatters and the presenter.
 */
public class ShopsModule {
    private final Application application;

    /**
     * Private so instances come only from create.
     */
    private ShopsModule(Application application) {
        this.application = application;
    }

    public static ShopsModule create(Application application) {
        return new ShopsModule(application);
    }

    public Context provideContext() {
        // The Application serves as context, so nothing built here holds an activity.
        return application;
    }

    public ShopsConfig provideConfig() {
        // Throws ClassCastException when the Application is not a ConfigHolder; the config is
        // fetched afresh on each call.
        return ((ConfigHolder) application).getShopsConfig();
    }

    public ShopsApi provideApi(ShopsConfig config) {
        // A client from the config is the base, else a default one; newBuilder copies it, so the
        // header interceptor is added to the copy, running after any interceptors it already had,
        // and the config's own client stays as it was.
        OkHttpClient client = config.getOkHttpClient() != null ? config.getOkHttpClient() : new OkHttpClient();
        // Retrofit rejects an unparsable base URL with IllegalArgumentException, and the leading
        // slash in ShopsApi's paths replaces any path the base URL has.
        return new Retrofit.Builder()
                .baseUrl(config.getApiBaseUrl())
                .client(client.newBuilder()
                        .addInterceptor(new ShopsHeaderInterceptor(config.getApiKey(), config.getSessionProvider()))
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ShopsApi.class);
    }

    public ShopsRepository provideRepository(ShopsApi api) {
        return new ShopsRepository(api);
    }

    public ThrowableMessageProvider provideErrorMessageProvider() {
        return new ShopErrorMessageProvider(application, new ErrorMessageMapper(application));
    }

    public ShopLabelFormatter provideLabelFormatter(ShopsConfig config, PhoneNumberFormatter phoneNumberFormatter) {
        // Any ShopLabelFormatter request gets a ShopAddressFormatter.
        return new ShopAddressFormatter(application, config, phoneNumberFormatter);
    }

    public LocationSource provideLocationSource() {
        return new LocationSource();
    }

    public ShopsPresenter providePresenter(ShopsRepository repository, ShopsConfig config) {
        // Each presenter gets a fresh ShopFilterManager and the analytics held by the config.
        return new ShopsPresenterImpl(repository, new ShopFilterManager(), config.getAnalytics(), config);
    }
}

/*
 * Describes an immutable set of options for the shops component through AutoValue, whose generated
 * ShopConfigValue supplies the implementation and the builder. defaults() returns a builder with
 * the data provider, every feature flag, the locale and the phone number format already filled in.
 * The caller must still set the API key, base URL, refresh token delegate and session provider
 * before build().
 */
package no.dravanor.loyaltyapp.components.shops;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import okhttp3.OkHttpClient;

import app.tracker.events.ShopListTracker;
import h.a.a.a.b.a.navigation.DelegateFactory;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

import java.util.Locale;

@AutoValue
public abstract class ShopsConfig {

	public abstract ShopDataProvider getDataProvider();

	public abstract String getApiKey();

	public abstract String getApiBaseUrl();

	@Nullable
	public abstract OkHttpClient getOkHttpClient();

	public abstract RefreshTokenDelegate getRefreshTokenDelegate();

	public abstract SessionProvider getSessionProvider();

	@Nullable
	public abstract ShopListTracker getAnalytics();

	@Nullable
	public abstract DelegateFactory getMainNavigationActivityDelegateFactory();

	/**
	 * These are boxed Booleans, but AutoValue keeps them non-null, so callers can unbox them
	 * without a null check.
	 */
	public abstract Boolean getShopsExtendedOptions();
	public abstract Boolean getAlphabetHeadersVisible();
	public abstract Boolean getShowShopWebsite();
	public abstract Boolean getUseUglyShopsPositionHack();
	public abstract Boolean getShowShopsLogo();
	public abstract Boolean getShowShopsCategories();
	public abstract Boolean getShowShopsOpeningHours();
	public abstract Boolean getShowShopsFavouriteState();
	public abstract Boolean getShouldTintSearchViewBackground();
	/**
	 * ShopAddressFormatter hands this locale to its ShopLabelFormatter superclass.
	 */
	public abstract Locale getLocale();
	public abstract com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat getPhoneNumberFormat();

	/**
	 * Only one data source is defined, and defaults() selects it.
	 */
	public enum ShopDataProvider {
		LoyaltyApi
	}

	/**
	 * Locale.getDefault() is read when this method runs, not at build(), so a later change to the
	 * default locale does not reach a builder that already exists.
	 */
	public static ShopConfigBuilder defaults() {
		return new ShopConfigValue.Builder()
			.setDataProvider(ShopDataProvider.LoyaltyApi)
			.setShopsExtendedOptions(true)
			.setAlphabetHeadersVisible(true)
			.setShowShopWebsite(true)
			.setUseUglyShopsPositionHack(false)
			.setShowShopsLogo(true)
			.setShowShopsCategories(false)
			.setShowShopsOpeningHours(false)
			.setShowShopsFavouriteState(false)
			.setLocale(Locale.getDefault())
			.setShouldTintSearchViewBackground(true)
			.setPhoneNumberFormat(com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
	}

	@AutoValue.Builder
	public abstract static class ShopConfigBuilder {

		public abstract ShopConfigBuilder setDataProvider(ShopDataProvider shopDataProvider);

		public abstract ShopConfigBuilder setApiKey(String apiKey);

		public abstract ShopConfigBuilder setApiBaseUrl(String apiBaseUrl);

		public abstract ShopConfigBuilder setOkHttpClient(OkHttpClient okHttpClient);

		public abstract ShopConfigBuilder setRefreshTokenDelegate(RefreshTokenDelegate refreshTokenDelegate);

		public abstract ShopConfigBuilder setSessionProvider(SessionProvider sessionProvider);

		public abstract ShopConfigBuilder setAnalytics(ShopListTracker analytics);

		public abstract ShopConfigBuilder setMainNavigationActivityDelegateFactory(DelegateFactory delegateFactory);

		public abstract ShopConfigBuilder setShopsExtendedOptions(Boolean shopsExtendedOptions);

		public abstract ShopConfigBuilder setAlphabetHeadersVisible(Boolean alphabetHeadersVisible);

		public abstract ShopConfigBuilder setShowShopWebsite(Boolean showShopWebsite);

		public abstract ShopConfigBuilder setUseUglyShopsPositionHack(Boolean useUglyShopsPositionHack);

		public abstract ShopConfigBuilder setShowShopsLogo(Boolean showShopsLogo);

		public abstract ShopConfigBuilder setShowShopsCategories(Boolean showShopsCategories);

		public abstract ShopConfigBuilder setShowShopsOpeningHours(Boolean showShopsOpeningHours);

		public abstract ShopConfigBuilder setShowShopsFavouriteState(Boolean showShopsFavouriteState);

		public abstract ShopConfigBuilder setShouldTintSearchViewBackground(Boolean shouldTintSearchViewBackground);

		public abstract ShopConfigBuilder setLocale(Locale locale);

		public abstract ShopConfigBuilder setPhoneNumberFormat(com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat phoneNumberFormat);

		/**
		 * Throws IllegalStateException if a required property is still unset, as with the API key
		 * on a bare defaults() builder.
		 */
		public abstract ShopsConfig build();
	}
}

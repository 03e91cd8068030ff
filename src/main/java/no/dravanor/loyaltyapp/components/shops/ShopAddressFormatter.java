/*
 * Builds a shop's section key from its formatted contact number and its postal address. It passes
 * the ShopsConfig locale up to ShopLabelFormatter and relies on its normalize and emptyIfNull
 * helpers.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.content.Context;

import no.dravanor.loyaltyapp.components.shops.data.Shop;

public class ShopAddressFormatter extends ShopLabelFormatter {
	private PhoneNumberFormatter phoneNumberFormatter;

	public ShopAddressFormatter(Context context, ShopsConfig shopsConfig, PhoneNumberFormatter phoneNumberFormatter) {
		super(context, shopsConfig.getLocale());
		this.phoneNumberFormatter = phoneNumberFormatter;
	}

	/**
	 * The phone line comes first, then the address, which may itself span two lines. The address
	 * is normalized on its own and then again as part of the whole key.
	 */
	@Override
	public String getSectionKey(Shop shop) {
		String formattedContactNumber = this.formatContactNumber(shop);
		String formattedAddress = this.buildAddress(shop);
		return this.normalize(String.format("%s\n%s", formattedContactNumber, formattedAddress));
	}

	private String buildAddress(Shop shop) {
		return this.normalize(this.formatAddress(shop));
	}

	/**
	 * With a null or empty street address, only zip code and city remain, joined by a single
	 * space. Otherwise the street goes on its own line above them.
	 */
	private String formatAddress(Shop shop) {
		if (shop.getAddress() == null || shop.getAddress().isEmpty()) {
			return String.format("%s %s", emptyIfNull(shop.getZipCode()), emptyIfNull(shop.getCity()));
		}

		return String.format("%s\n%s %s", emptyIfNull(shop.getAddress()),
			emptyIfNull(shop.getZipCode()), emptyIfNull(shop.getCity()));
	}

	public String formatContactNumber(Shop shop) {
		// The contact number goes through emptyIfNull before it reaches the phone formatter.
		String contactNumber = emptyIfNull(shop.getContactNumber());
		return phoneNumberFormatter.format(contactNumber);
	}

}

/*
 * Gson model of the mall response: its name, the regular weekly hours, irregular days, per-shop
 * irregular weekly hours, and today's irregular shops, each mapped from its snake_case JSON key.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MallOpeningHours {
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("regular_opening_hours")
	private List<DayHours> openingHours;
	@Expose
	@SerializedName("irregular_days")
	private List<DayHours> exceptionalDays;
	/**
	 * Unlike the other lists, each element here holds a whole week of hours for one shop.
	 */
	@Expose
	@SerializedName("irregular_shops")
	private List<ShopHours> exceptionalShops;
	@Expose
	@SerializedName("today_irregular_shops")
	private List<DayHours> todayExceptionalShops;

	/**
	 * A key missing from the JSON leaves its list null, and each getter returns the stored list as
	 * is.
	 */
	public List<DayHours> getExceptionalDays() {
		return exceptionalDays;
	}

	public List<ShopHours> getExceptionalShops() {
		return exceptionalShops;
	}

	public List<DayHours> getOpeningHours() {
		return openingHours;
	}

	public List<DayHours> getTodayExceptionalShops() {
		return todayExceptionalShops;
	}
}

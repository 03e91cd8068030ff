/*
 * Gson model of one shop, holding its name and a list of per-day hours.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopHours {
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("hours")
	private List<DayHours> hours;

	public List<DayHours> getHours() {
		return hours;
	}

	public String getName() {
		return name;
	}

	/**
	 * Throws NullPointerException when the hours key was absent, since Gson then leaves the list
	 * null.
	 */
	public boolean hasNoHours() {
		return hours.isEmpty();
	}
}

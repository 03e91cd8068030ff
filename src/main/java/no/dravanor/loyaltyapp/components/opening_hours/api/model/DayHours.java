/*
 * Gson model of one named day or shop with its hours string.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DayHours {
	private static final String CLOSED = "closed";

	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("hours")
	private String hours;

	public String getHours() {
		return hours;
	}

	public String getName() {
		return name;
	}

	/**
	 * The comparison with the literal closed is case-sensitive, and a null hours field throws
	 * NullPointerException.
	 */
	public boolean isClosed() {
		return hours.equals(CLOSED);
	}
}

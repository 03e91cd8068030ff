/*
 * Carries one run-time entry: a day with from and to values kept as strings, mapped from JSON by
 * Gson and held in a list by GeofencingGroupRRO. The Expose marks matter only for a Gson instance
 * built to require them.
 */
package no.dravanor.loyaltyapp.components.geofencing.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RunTimeRRO {
    @Expose
    @SerializedName("day")
    private String day;
    @Expose
    @SerializedName("from")
    private String from;
    @Expose
    @SerializedName("to")
    private String to;

    public final String getDay() {
        return this.day;
    }

    public final void setDay(String day) {
        this.day = day;
    }

    public final String getFrom() {
        return this.from;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final String getTo() {
        return this.to;
    }

    public final void setTo(String to) {
        this.to = to;
    }
}

/*
 * Holds the activation end time that Gson reads from the activatedUntil JSON field, and turns that
 * text into a Date when asked.
 */
package no.dravanor.loyaltyapp.components.coupons.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CouponActivationRRO {

    @Expose
    @SerializedName("activatedUntil")
    private String activatedUntil;

    /**
     * The pattern has no zone or offset, so the text is read as wall-clock time in the zone set
     * below.
     */
    private final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private final String TIME_ZONE = "Europe/Oslo";

    /**
     * Builds a new formatter on each call with the US locale and the Oslo zone. If the text does
     * not match the pattern, it prints the stack trace and returns null.
     */
    public Date getActivatedUntil() {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
            return simpleDateFormat.parse(activatedUntil);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

}

/*
 * Holds one coupon offer as Gson reads it, and answers what the coupon screens ask about it:
 * whether it is activated, expired, limited, or can still be activated. The image getters delegate
 * to the nested CouponFileRRO. activateUntil updates this local copy after an activation, so these
 * checks reflect it without a reload.
 */
package no.dravanor.loyaltyapp.components.coupons.api.rro;

import android.graphics.Rect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

import no.dravanor.loyaltyapp.components.coupons.api.ServerLocalDateTime;

public class CouponRRO {
    @Expose
    @SerializedName("offerFile")
    private CouponFileRRO couponImage;

    @Expose
    @SerializedName("offerHeader")
    private String offerHeader;

    @Expose
    @SerializedName("offerInfo")
    private String offerInfo;

    @Expose
    @SerializedName("storeName")
    private String storeName;

    @Expose
    @SerializedName("offerId")
    private String id;

    /**
     * Compared with the current time in isActivated. Null means no activation is on record.
     */
    @Expose
    @SerializedName("activatedUntil")
    private ServerLocalDateTime activatedUntil;

    /**
     * Counted against activationLimit only when activationLimited is true.
     */
    @Expose
    @SerializedName("numberOfTimesUsedByUser")
    private int activationCount;

    @Expose
    @SerializedName("limitedTo")
    private int activationLimit;

    @Expose
    @SerializedName("limitedUse")
    private Boolean activationLimited;

    /**
     * hasExpired uses only the calendar day of this value, not the time of day.
     */
    @Expose
    @SerializedName("endDatetime")
    private Date expirationDay;

    @Expose
    @SerializedName("isClickable")
    private boolean isClickable;

    @Expose
    @SerializedName("externalUrl")
    private String externalUrl;


    /**
     * A running activation blocks a new one. After that, unlimited coupons can always be
     * activated. Limited ones need uses left and an expiry day not yet past. For example, with
     * limit 3, count 2 and expiry today, the result is true; with count 3 it is false.
     */
    public boolean canBeActivated() {
        if (isActivated()) {
            return false;
        }
        if (!activationLimited) {
            return true;
        }
        //if been activated less than "activationLimit" count and has not expired then can be activated
        return activationCount < activationLimit && !hasExpired();
    }

    public ServerLocalDateTime getActivatedUntil() {
        return activatedUntil;
    }

    /**
     * Returns how many activations are left, never less than zero.
     */
    public int getActivationsLeft() {
        // Example: limit 3 and count 1 gives 2; count 5 gives 0 rather than -2.
        return Math.max(0, activationLimit - activationCount);
    }

    public String getDescription() {
        return offerInfo;
    }

    public Date getExpirationDay() {
        return expirationDay;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    /**
     * Each image getter needs offerFile to have been present in the JSON.
     */
    public double getFullImageRatio() {
        return couponImage.getFullRatio();
    }

    public Rect getFullImageSize() {
        return couponImage.getFullSize();
    }

    public String getFullImageUrl() {
        return couponImage.getFullUrl();
    }

    public String getId() {
        return id;
    }

    public boolean getIsClickable() {
        return isClickable;
    }

    public String getSubtitle() {
        return storeName;
    }

    public Rect getThumbnailImageSize() {
        return couponImage.getThumbnailSize();
    }

    public double getThumbnailRatio() {
        return couponImage.getThumbnailRatio();
    }

    public String getThumbnailUrl() {
        return couponImage.getThumbnailUrl();
    }

    public String getTitle() {
        return offerHeader;
    }

    /**
     * Compares the year, then the day of the year, of now against the expiry date, both in the
     * default time zone. A coupon expiring today is therefore not yet expired. Example: expiry on
     * day 100 gives false on day 100 and true on day 101. Any later year gives true.
     */
    public boolean hasExpired() {
        Calendar calendar0 = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(expirationDay);

        if ((calendar0.get(Calendar.YEAR) > calendar1.get(Calendar.YEAR))
                || ((calendar0.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR)) && (calendar0.get(Calendar.DAY_OF_YEAR) > calendar1.get(Calendar.DAY_OF_YEAR)))) {
            return true;
        }

        return false;
    }

    public boolean hasLimitedActivations() {
        return activationLimited;
    }

    /**
     * Unlike getActivationsLeft, this is false for unlimited coupons whatever the count.
     */
    public boolean hasReachedActivationLimit() {
        return activationLimited && activationCount >= activationLimit;
    }

    /**
     * True only while now is strictly before activatedUntil. At the exact end instant the coupon
     * counts as not activated.
     */
    public boolean isActivated() {
        Date now = new Date();
        return activatedUntil != null && (now.compareTo(activatedUntil) < 0);
    }

    /**
     * Records a successful activation locally by storing the new end time and adding one to the
     * use count. isActivated, canBeActivated and getActivationsLeft then read these values.
     */
    public void activateUntil(Date parsedDate) {
        activatedUntil = ServerLocalDateTime.wrap(parsedDate);
        activationCount++;
    }

}

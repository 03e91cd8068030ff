/*
 * Describes a coupon image as Gson reads it, in an original and a thumbnail form, each with a URL,
 * width and height. The ratio and bounds methods are derived from those numbers.
 */
package no.dravanor.loyaltyapp.components.coupons.api.rro;

import android.graphics.Rect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponFileRRO {
    @Expose
    @SerializedName("originalHeight")
    private Integer originalHeight;

    @Expose
    @SerializedName("originalWidth")
    private Integer originalWidth;

    @Expose
    @SerializedName("originalUrl")
    private String originalUrl;

    @Expose
    @SerializedName("thumbnailHeight")
    private Integer thumbnailHeight;

    @Expose
    @SerializedName("thumbnailWidth")
    private Integer thumbnailWidth;

    @Expose
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;

    /**
     * Height divided by width as a double. For example, 600 high and 400 wide gives 1.5. The cast
     * comes before the division, so the result is not cut down to an int.
     */
    public double getFullRatio() {
        return (double) originalHeight / originalWidth;
    }

    /**
     * The bounds start at the origin, so right equals the width and bottom equals the height.
     */
    public Rect getFullSize() {
        return new Rect(0, 0, originalWidth, originalHeight);
    }

    public String getFullUrl() {
        return originalUrl;
    }

    /**
     * Same calculation as getFullRatio, using the thumbnail dimensions.
     */
    public double getThumbnailRatio() {
        return (double) thumbnailHeight / thumbnailWidth;
    }

    public Rect getThumbnailSize() {
        return new Rect(0, 0, thumbnailWidth, thumbnailHeight);
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}

/*
 * Holds one category as Gson reads it: its name, its collectionId and the offers it contains.
 */
package no.dravanor.loyaltyapp.components.coupons.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class CouponCategoryRRO {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("offers")
    private List<CouponRRO> coupons;

    @Expose
    @SerializedName("collectionId")
    private String id;

    /**
     * An absent offers field becomes a stored immutable empty list, so callers get an iterable
     * list they cannot add to.
     */
    public List<CouponRRO> getCoupons() {
        if (coupons == null) {
            coupons = Collections.emptyList();
        }
        return coupons;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Prints the raw coupons field, which shows null, not an empty list, if getCoupons has not
     * been called yet.
     */
    @Override
    public String toString() {
        return "CouponCategoryRRO{" +
                "name='" + name + '\'' +
                ", coupons=" + coupons +
                ", id='" + id + '\'' +
                '}';
    }
}

/*
 * Gson fills each property from the member schema. Because the class has an implicit no-argument
 * constructor, Gson runs the field initialisers first, so defaults set here survive when the JSON
 * leaves a key out.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One profile property of the member schema: its JSON type, format and sub-type, its allowed
 * values, limits and visibility (shown unless the schema says otherwise), and for arrays the type
 * and options of the items.
 */
public class ProfileProperty {
    @Expose
    @SerializedName("type")
    String type;
    @Expose
    @SerializedName("format")
    String format;
    /**
     * Null unless the JSON has an items object, which is typically the case only for arrays.
     */
    @Expose
    @SerializedName("items")
    Items items;
    @Expose
    @SerializedName("sub_type")
    String subType;
    /**
     * Read from the JSON key "enum", which Java cannot use as a field name; null when absent.
     */
    @Expose
    @SerializedName("enum")
    List<String> values;
    /**
     * 0 when the JSON has no max_items, and the same for min_years_since below.
     */
    @Expose
    @SerializedName("max_items")
    int maxItems;
    @Expose
    @SerializedName("min_years_since")
    int minYearsSince;
    /**
     * Stays true when the JSON has no visible key, because the initialiser has already run. An
     * explicit false hides the property.
     */
    @Expose
    @SerializedName("visible")
    boolean visible = true;

    public String getType() {
        return type;
    }

    public String getFormat() {
        return format;
    }

    public Items getItems() {
        return items;
    }

    public String getSubType() {
        return subType;
    }

    public List<String> getValues() {
        return values;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public int getMinYearsSince() {
        return minYearsSince;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * The items of an array property: their type and the values they may take.
     */
    public static class Items {
        @Expose
        @SerializedName("type")
        String type;
        /**
         * The allowed item values from the JSON key "enum"; null when none are given.
         */
        @Expose
        @SerializedName("enum")
        List<String> options;

        public String getType() {
            return type;
        }

        public List<String> getOptions() {
            return options;
        }
    }
}

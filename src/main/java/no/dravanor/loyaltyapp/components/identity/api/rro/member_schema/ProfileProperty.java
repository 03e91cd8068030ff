package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One profile property of the member schema: its JSON type and format, and for arrays the type
 * and options of the items.
 */
public class ProfileProperty {
    @Expose
    @SerializedName("type")
    String type;
    @Expose
    @SerializedName("format")
    String format;
    @Expose
    @SerializedName("items")
    Items items;

    public String getType() {
        return type;
    }

    public String getFormat() {
        return format;
    }

    public Items getItems() {
        return items;
    }

    /**
     * The items of an array property: their type and the values they may take.
     */
    public static class Items {
        @Expose
        @SerializedName("type")
        String type;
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

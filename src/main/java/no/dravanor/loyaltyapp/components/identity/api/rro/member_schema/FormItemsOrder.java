/*
 * Gson fills both lists from the items_order object of the member schema.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The order of the profile form's items: the default order and the one for Android.
 */
public class FormItemsOrder {
    /**
     * Either list is null when its key is missing. Choosing between them is left to the code that
     * reads this class.
     */
    @Expose
    @SerializedName("default")
    public List<String> defaultValues;
    @Expose
    @SerializedName("android")
    public List<String> androidValues;
}

/*
 * Gson model for a list envelope; @Expose marks items for Gson instances that handle exposed
 * fields only.
 */
package no.dravanor.loyaltyapp.components.networking2.image;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Envelope of a list answer from the loyalty API: the entries are under "items".
 */
public class ApiResponse<T> {
    @Expose
    @SerializedName("items")
    private List<T> items;

    public List<T> getItems() {
        // Gives an empty list when the reply had no items, so callers need no null check.
        return items != null ? items : Collections.<T>emptyList();
    }
}

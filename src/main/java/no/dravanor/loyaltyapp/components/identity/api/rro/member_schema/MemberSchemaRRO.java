/*
 * Gson fills the member schema from JSON, and the getters return the stored references unchanged.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The club's member schema: the profile properties, which of them are required, the consents and
 * the order of the form items.
 */
public class MemberSchemaRRO {
    /**
     * A list of property keys. A missing key in the JSON leaves it null, so readers must check
     * before using it.
     */
    @Expose
    @SerializedName("required")
    List<String> required;
    /**
     * A LinkedHashMap keeps the consents in the order they appear in the JSON, which lets callers
     * use that order when consents_order is missing.
     */
    @Expose
    @SerializedName("consents")
    LinkedHashMap<String, Object> consents;
    @Expose
    @SerializedName("profile_properties")
    ProfileProperties profileProperties;
    @Expose
    @SerializedName("items_order")
    FormItemsOrder itemsOrder;
    @Expose
    @SerializedName("consents_order")
    List<String> consentsOrder;

    public List<String> getRequired() {
        return required;
    }

    public LinkedHashMap<String, Object> getConsents() {
        return consents;
    }

    /**
     * Replaces the map wholesale, and later getConsents calls return the new one.
     */
    public void setConsents(LinkedHashMap<String, Object> consents) {
        this.consents = consents;
    }

    public ProfileProperties getProfileProperties() {
        return profileProperties;
    }

    /**
     * Null when items_order is absent from the JSON.
     */
    public FormItemsOrder getItemsOrder() {
        return itemsOrder;
    }

    public List<String> getConsentsOrder() {
        return consentsOrder;
    }
}

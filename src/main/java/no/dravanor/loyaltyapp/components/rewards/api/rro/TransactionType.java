/*
 * Lists the kinds of transaction. Gson maps each JSON string named in SerializedName to its
 * constant, and getValue returns that same string for code that needs the raw text.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public enum TransactionType {
    @SerializedName("achievement")
    ACHIEVEMENT("achievement"),
    @SerializedName("reward_purchase")
    REWARD_PURCHASE("reward_purchase"),
    @SerializedName("expiration")
    EXPIRATION("expiration"),
    @SerializedName("correction")
    CORRECTION("correction");

    private final String value;

    TransactionType(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

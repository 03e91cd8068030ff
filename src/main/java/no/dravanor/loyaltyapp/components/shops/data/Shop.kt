package no.dravanor.loyaltyapp.components.shops.data

import com.google.gson.annotations.SerializedName
import no.dravanor.loyaltyapp.components.opening_hours.api.model.DayHours

/**
 * One shop of the mall as the shops API sends it; isFavourite tells whether the signed-in member
 * marked it.
 */
data class Shop(
    @field:SerializedName("id") val id: String = "",
    @field:SerializedName("name") val name: String = "",
    @field:SerializedName("contact_number") val contactNumber: String? = null,
    @field:SerializedName("email") val email: String? = null,
    @field:SerializedName("url") val url: String? = null,
    @field:SerializedName("address") val address: String? = null,
    @field:SerializedName("zip_code") val zipCode: String? = null,
    @field:SerializedName("city") val city: String? = null,
    @field:SerializedName("categories") val categories: List<String>? = null,
    @field:SerializedName("image") val image: Image? = null,
    @field:SerializedName("opening_hours") val openingHours: String? = null,
    @field:SerializedName("opening_hours_array") val openingHoursArray: List<DayHours>? = null,
    @field:SerializedName("position") val shopPositionString: String? = null,
    @field:SerializedName("is_favourite") var isFavourite: Boolean? = null
) {
    /** The shop's logo. */
    data class Image(@field:SerializedName("url") val url: String? = null)
}

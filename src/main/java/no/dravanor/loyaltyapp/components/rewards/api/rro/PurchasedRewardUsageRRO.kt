/*
 * Holds what is left of a purchased reward, whether it is usable and its active_until text, and
 * lets Android pass it in a Parcel. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

import android.os.Parcel
import android.os.Parcelable

data class PurchasedRewardUsageRRO(
    val left: Int?,
    val usable: Boolean,
    val active_until: String? = ""
) : Parcelable {
    /**
     * Reads the fields in write order. The first int says whether left follows: null is written as
     * 0, and 3 is written as 1 then 3.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (left != null) {
            parcel.writeInt(1)
            parcel.writeInt(left)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (usable) 1 else 0)
        parcel.writeString(active_until)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchasedRewardUsageRRO> {
            override fun createFromParcel(parcel: Parcel): PurchasedRewardUsageRRO {
                return PurchasedRewardUsageRRO(parcel)
            }

            override fun newArray(size: Int): Array<PurchasedRewardUsageRRO?> {
                return arrayOfNulls(size)
            }
        }
    }
}

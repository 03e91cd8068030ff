/*
 * Describes a reward with its price, optional stock, required member level and files, and makes it
 * Parcelable. The constructor must read in exactly the order writeToParcel writes, or every later
 * value shifts.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

import android.os.Parcel
import android.os.Parcelable

data class RewardRRO(
    val id: Int,
    val name: String?,
    val description: String?,
    val price: Int,
    val remaining_stock: Int?,
    val required_member_level: Int,
    val files: List<RewardFileRRO> = emptyList()
) : Parcelable {
    /**
     * A presence flag comes before remaining_stock. Null is written as 0; a stock of 5 is written
     * as 1 then 5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt(),
        // count followed by the files, without per-item null markers
        List(parcel.readInt()) { RewardFileRRO.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(price)
        if (remaining_stock != null) {
            parcel.writeInt(1)
            parcel.writeInt(remaining_stock)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(required_member_level)
        // The count tells the reader how many files to build. Each file then writes its fields
        // inline, straight after the count.
        parcel.writeInt(files.size)

        for (file in files) {
            file.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardRRO> {
        override fun createFromParcel(parcel: Parcel): RewardRRO {
            return RewardRRO(parcel)
        }

        override fun newArray(size: Int): Array<RewardRRO?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one file of a reward: its URL, width, height, kind and size type. It is Parcelable so
 * it can be written inside a RewardRRO's Parcel.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

import android.os.Parcel
import android.os.Parcelable

data class RewardFileRRO(
    val url: String,
    val width: Int,
    val height: Int,
    val kind: String,
    val size_type: String
) : Parcelable {
    /**
     * Reads the five fields in the order writeToParcel writes them. Each string is asserted
     * non-null, which holds because only non-null properties are written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(kind)
        parcel.writeString(size_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardFileRRO> {
        override fun createFromParcel(parcel: Parcel): RewardFileRRO {
            return RewardFileRRO(parcel)
        }

        override fun newArray(size: Int): Array<RewardFileRRO?> {
            return arrayOfNulls(size)
        }
    }
}

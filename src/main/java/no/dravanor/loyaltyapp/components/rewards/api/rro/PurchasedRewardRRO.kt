/*
 * Holds a purchased reward and makes it Parcelable with hand-written code. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. The nested file and
 * usage objects are written and read by their own parcel code.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

import android.os.Parcel
import android.os.Parcelable

data class PurchasedRewardRRO (val id: Int, val name: String?, val description: String?,
                     val price: Int, val remaining_stock: Int?, val required_member_level: Int,
                     val files: List<RewardFileRRO> = listOf(),
                     var usage: PurchasedRewardUsageRRO): Parcelable {
    /**
     * True when usage has no limit (left is null) or still has uses left. For example, left = 0
     * gives false and left = 3 gives true.
     */
    fun hasUsage(): Boolean = usage.left == null || usage.left!! > 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(price)

        // The nullable stock is written as a presence flag: 1 followed by the value, or 0 alone.
        // This tells the reader whether a second int follows.
        remaining_stock?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeInt(required_member_level)

        // The count is written first so the reader knows how many file entries to read back.
        parcel.writeInt(files.size)
        files.forEach { file ->
            file.writeToParcel(parcel, 0)
        }

        usage.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchasedRewardRRO> {
            override fun createFromParcel(parcel: Parcel): PurchasedRewardRRO {
                val id = parcel.readInt()
                val name = parcel.readString()
                val description = parcel.readString()
                val price = parcel.readInt()
                // Only a non-zero flag is followed by a stock value, matching the order in
                // writeToParcel.
                val remaining_stock = if (parcel.readInt() != 0) parcel.readInt() else null
                val required_member_level = parcel.readInt()

                val fileCount = parcel.readInt()
                val files = arrayListOf<RewardFileRRO>()
                for (i in 0 until fileCount) {
                    files.add(RewardFileRRO.CREATOR.createFromParcel(parcel))
                }

                val usage = PurchasedRewardUsageRRO.CREATOR.createFromParcel(parcel)
                // The object is rebuilt in constructor order, and files always comes back as an
                // ArrayList.
                return PurchasedRewardRRO(id, name, description, price, remaining_stock, required_member_level, files, usage)
            }

            override fun newArray(size: Int): Array<PurchasedRewardRRO?> {
                return arrayOfNulls(size)
            }
        }
    }
}

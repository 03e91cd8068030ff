/*
 * Wraps a list of purchased rewards so the whole list travels as one Parcel. The size is written
 * first, then each reward's own fields in turn.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

import android.os.Parcel
import android.os.Parcelable

data class PurchasedRewardsRRO(
    var rewards: List<PurchasedRewardRRO> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rewards.size)
        for (reward in rewards) {
            reward.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up.
     * createFromParcel reads the count, then reads that many rewards with PurchasedRewardRRO's
     * creator, in the same order they were written.
     */
    companion object CREATOR : Parcelable.Creator<PurchasedRewardsRRO> {
        override fun createFromParcel(parcel: Parcel): PurchasedRewardsRRO {
            val size = parcel.readInt()
            val rewards = mutableListOf<PurchasedRewardRRO>()
            for (i in 0 until size) {
                rewards.add(PurchasedRewardRRO.CREATOR.createFromParcel(parcel))
            }
            return PurchasedRewardsRRO(rewards)
        }

        override fun newArray(size: Int): Array<PurchasedRewardsRRO?> {
            return arrayOfNulls(size)
        }
    }
}

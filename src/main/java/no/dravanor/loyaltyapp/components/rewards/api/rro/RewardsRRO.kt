/*
 * Wraps a mutable reward list so it can pass through an Android Parcel. writeToParcel writes the
 * count, then each reward in order; Creator reads the count and rebuilds that many rewards via
 * RewardRRO.CREATOR, so both sides share this layout.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

import android.os.Parcel
import android.os.Parcelable

data class RewardsRRO(var rewards: MutableList<RewardRRO> = mutableListOf()):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val size = this.rewards.size
        parcel.writeInt(size)
        for (reward in this.rewards)
            reward.writeToParcel(parcel, 0)
    }

    class Creator:Parcelable.Creator<RewardsRRO>{
        override fun createFromParcel(source: Parcel): RewardsRRO {

            val size = source.readInt()
            val listOfRewards = ArrayList<RewardRRO>(size)
            var index = size
            // Counts down from size; a count of 0 reads nothing and yields an empty list.
            while (index!=0){
                val reward  = RewardRRO.CREATOR.createFromParcel(source)
                listOfRewards.add(reward)
                index -= 1
            }
            return RewardsRRO(listOfRewards)
        }

        override fun newArray(size: Int): Array<RewardsRRO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RewardsRRO> = Creator()
    }
}

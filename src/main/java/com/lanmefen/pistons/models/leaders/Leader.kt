/*
 * Models one stat leader parsed by Gson, an optional player plus the stat as a string, with
 * getters that format the value and pick photo URLs, and Parcelable support.
 */
package com.lanmefen.pistons.models.leaders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.lanmefen.pistons.extensions.round
import com.lanmefen.pistons.extensions.toDoubleSecure

data class Leader(
    @SerializedName("player") val player: PlayerLeader?,
    @SerializedName("value") val value: String?
) : Parcelable
{
    val formattedStatValue: String
        get() = (value?.toDoubleSecure(0.0)?.round(1)?.toString() ?: "0.0")

    // Scales to a percentage and truncates, e.g. "0.456" becomes 45.6, then 45, then "45%"; a null
    // value gives "0.0%".
    val formattedPercentageStatValue: String
        get() = ((value?.toDoubleSecure(0.0)?.times(100)?.toInt()?.toString() ?: "0.0") + "%")

    // Takes secondPhoto, while playerSmallPhoto takes photo; both use the large size and fall back
    // to an empty string.
    val playerLargePhoto: String
        get() = player?.secondPhoto?.large ?: ""

    val playerSmallPhoto: String
        get() = player?.photo?.large ?: ""

    // Writes a 0/1 presence flag before the player and then value; CREATOR must read in exactly
    // this order.
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        if (player == null)
            parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            player.writeToParcel(parcel, flags)
        }
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object
    {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Leader>
        {
            override fun createFromParcel(parcel: Parcel): Leader = Leader(
                if (parcel.readInt() == 0) null else PlayerLeader.CREATOR.createFromParcel(parcel), parcel.readString())

            override fun newArray(size: Int): Array<Leader?> = arrayOfNulls(size)
        }
    }
}

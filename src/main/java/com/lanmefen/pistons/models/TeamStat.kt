/*
 * Holds a nullable league rank and stat value read from the JSON keys league_rank and val, and
 * passes them through a Parcel. Each field is written as a 0/1 presence flag, then its value only
 * when present, so the creator must read them back in that same order.
 */
package com.lanmefen.pistons.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanmefen.pistons.extensions.round

data class TeamStat(
        @SerializedName("league_rank")
        val leagueRank: Int?,
        @SerializedName("val")
        val value: Double?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (leagueRank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leagueRank)
        }
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A 0 flag yields null and reads no value, which keeps the next flag read aligned.
     */
    companion object CREATOR : Parcelable.Creator<TeamStat> {
        override fun createFromParcel(parcel: Parcel): TeamStat {
            return TeamStat(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<TeamStat?> {
            return arrayOfNulls(size)
        }
    }

    fun getFormattedStatValue(): String = value?.round(1)?.toString() ?: "0.0"

    /**
     * Multiplies by 100 before rounding; a null value gives "0.0%".
     */
    fun getFormattedPercentageStatValue(): String = value?.let {
        "${it.times(100).round(1)}%"
    } ?: "0.0%"

}

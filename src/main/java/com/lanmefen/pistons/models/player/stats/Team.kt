/*
 * Gson-mapped team record that also travels through Android Parcels and feeds the game flow chart
 * as a FlowTeamItem. The teamColor property is filled in after deserialization, and the chart
 * reads it through teamColor(). writeToParcel and the Parcel constructor must keep the same field
 * order, because parcels are read back by position. CREATOR is the entry point Android uses to
 * rebuild a Team.
 */
package com.lanmefen.pistons.models.player.stats

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanmefen.pistons.extensions.parseColorOrNull
import com.lanmefen.pistons.widgets.game_flow_chart.models.FlowTeamItem

data class Team(
        @SerializedName("abbr") val abbr: String?,
        @SerializedName("city") val city: String?,
        @SerializedName("conference") val conference: String?,
        @SerializedName("division") val division: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("nba_id") val nbaId: String?,
        @SerializedName("is_home_team") val isHomeTeam: Boolean?,
        var teamColor: String? // not from endpoint
) : Parcelable, FlowTeamItem {

    /**
     * A missing abbreviation yields an empty name rather than null.
     */
    override fun teamName(): String = this.abbr ?: ""
    override fun teamColor(): Int {
        // Falls back to black when no colour is set or parseColorOrNull returns null.
        return this.teamColor?.parseColorOrNull() ?: Color.BLACK
    }
    /**
     * Only a DET abbreviation, in any letter case, is bold; a null abbr compares false.
     */
    override fun isBold() = "DET".equals(this.abbr, ignoreCase = true)

    /**
     * Reads fields in writeToParcel's order; the isHomeTeam flag is read first, and the value is
     * read only when the flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(abbr)
        parcel.writeString(city)
        parcel.writeString(conference)
        parcel.writeString(division)
        parcel.writeString(name)
        parcel.writeString(nbaId)
        // A nullable Boolean is written as a presence flag, 0 for null, then 1 or 0 for the value
        // only when present; for example, false writes 1 then 0.
        if (isHomeTeam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isHomeTeam) 1 else 0)
        }
        parcel.writeString(teamColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team {
            return Team(parcel)
        }

        override fun newArray(size: Int): Array<Team?> {
            return arrayOfNulls(size)
        }
    }
}

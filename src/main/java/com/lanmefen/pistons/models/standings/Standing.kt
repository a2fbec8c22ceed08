/*
 * Holds one team's standings row, mapped by Gson from snake_case JSON keys, and lets it travel
 * between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must mirror each
 * other field by field in constructor order, because reading is purely positional. Reordering,
 * adding or removing a field on only one side shifts every later read and corrupts the object. The
 * nested Team is written inline through its own writeToParcel and read back through Team.CREATOR.
 */
package com.lanmefen.pistons.models.standings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanmefen.pistons.models.player.stats.Team

/**
 * Every field is nullable, and each null survives a parcel round trip through the flag scheme
 * below.
 */
data class Standing(
    @SerializedName("conf_rank")
    val confRank: Int?,
    @SerializedName("div_rank")
    val divRank: Int?,
    @SerializedName("games_behind")
    val gamesBehind: Double?,
    @SerializedName("games_behind_div")
    val gamesBehindDiv: Double?,
    @SerializedName("loses")
    val loses: Int?,
    @SerializedName("team")
    val team: Team?,
    @SerializedName("wins")
    val wins: Int?,
    @SerializedName("last10")
    val last10: String?,
    @SerializedName("home_record")
    val homeRecord: String?
) : Parcelable {

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: confRank = 3 writes the ints 1 and 3, while null writes only 0, so the reader
        // knows to skip the value read.
        if (confRank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(confRank)
        }
        if (divRank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(divRank)
        }
        if (gamesBehind == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(gamesBehind)
        }
        if (gamesBehindDiv == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(gamesBehindDiv)
        }
        if (loses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(loses)
        }
        // Team's fields are appended inline right after its flag, so their layout is defined by
        // Team and must match Team.CREATOR.
        if (team == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            team.writeToParcel(parcel, flags)
        }
        if (wins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wins)
        }
        // The strings need no flag because writeString records null itself and readString returns
        // it.
        parcel.writeString(last10)
        parcel.writeString(homeRecord)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Standing> {
            override fun createFromParcel(parcel: Parcel): Standing {
                // Kotlin evaluates these arguments left to right, so each flag read comes before
                // its value read, matching the write order. A value is consumed only when its flag
                // is non-zero.
                return Standing(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else Team.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Slots start null and are filled by the framework when it unparcels an array.
            override fun newArray(size: Int): Array<Standing?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one season of a player's stats, filled by Gson from JSON keys, and turns its season label
 * into display text. It also crosses Android component boundaries as a Parcelable. writeToParcel
 * writes the label, the team, games played and then the twelve doubles in declaration order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The companion's
 * two helpers handle the nullable doubles, so both directions share one encoding.
 */
package com.lanmefen.pistons.models.player.stats

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One season line of a player. Averages are Doubles and the percentages (fgp, tpp, ftp) are
 * fractions, so 0.471 stands for 47.1%. Every field is nullable because Gson leaves a property null
 * when its key is absent.
 */
data class StatModel(
        @SerializedName("label") val label: String?,
        @SerializedName("team") val team: Team?,
        @SerializedName("gp") val gp: Int?,
        @SerializedName("min") val min: Double?,
        @SerializedName("pts") val pts: Double?,
        @SerializedName("fgp") val fgp: Double?,
        @SerializedName("tpp") val tpp: Double?,
        @SerializedName("ftp") val ftp: Double?,
        @SerializedName("oreb") val oreb: Double?,
        @SerializedName("dreb") val dreb: Double?,
        @SerializedName("reb") val reb: Double?,
        @SerializedName("ast") val ast: Double?,
        @SerializedName("stl") val stl: Double?,
        @SerializedName("tov") val tov: Double?,
        @SerializedName("pf") val pf: Double?
) : Parcelable {

    /**
     * Season text for the stats table, as "2023-24". A bare start year "2023" and a full
     * "2023-2024" both become "2023-24"; any other label is shown trimmed, and null gives "".
     */
    val labelFormatted: String
        get() {
            // Trimming first lets " 2023 " match the patterns below; a null label returns ""
            // before any pattern runs.
            val text = label?.trim() ?: return ""
            Regex("^(\\d{4})$").matchEntire(text)?.let {
                val startYear = it.groupValues[1].toInt()
                // Example: "2023" gives (2024 % 100) = 24, so "2023-24"; "1999" gives 2000 % 100 =
                // 0, and the padding to two digits turns it into "1999-00".
                return "$startYear-${((startYear + 1) % 100).toString().padStart(2, '0')}"
            }
            // The separator may be "-" or "/" with optional spaces, and the end year may have two
            // or four digits; "2023 / 2024" keeps its last two digits and becomes "2023-24".
            Regex("^(\\d{4})\\s*[-/]\\s*(\\d{2}|\\d{4})$").matchEntire(text)?.let {
                return "${it.groupValues[1]}-${it.groupValues[2].takeLast(2)}"
            }
            // Labels matching neither pattern, such as text rows, are returned only trimmed.
            return text
        }

    /**
     * Reads must follow the exact order of writeToParcel. Each nullable number is a 0/1 presence
     * flag followed by the value only when 1.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else Team.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            readNullableDouble(parcel),
            readNullableDouble(parcel),
            readNullableDouble(parcel),
            readNullableDouble(parcel),
            readNullableDouble(parcel),
            readNullableDouble(parcel),
            readNullableDouble(parcel),
            readNullableDouble(parcel),
            readNullableDouble(parcel),
            readNullableDouble(parcel),
            readNullableDouble(parcel),
            readNullableDouble(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        if (team == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The team is written as a flag of 1 followed by its own fields in this same parcel,
            // so the constructor hands the parcel straight on to Team.CREATOR.
            team.writeToParcel(parcel, flags)
        }
        if (gp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Games played uses the same presence flag as the doubles, but its value is an Int.
            parcel.writeInt(gp)
        }
        // These twelve calls must stay in the constructor's order, min through pf; moving one on
        // either side shifts every value read after it.
        writeNullableDouble(parcel, min)
        writeNullableDouble(parcel, pts)
        writeNullableDouble(parcel, fgp)
        writeNullableDouble(parcel, tpp)
        writeNullableDouble(parcel, ftp)
        writeNullableDouble(parcel, oreb)
        writeNullableDouble(parcel, dreb)
        writeNullableDouble(parcel, reb)
        writeNullableDouble(parcel, ast)
        writeNullableDouble(parcel, stl)
        writeNullableDouble(parcel, tov)
        writeNullableDouble(parcel, pf)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StatModel> {
            override fun createFromParcel(parcel: Parcel): StatModel {
                return StatModel(parcel)
            }

            override fun newArray(size: Int): Array<StatModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null is written as the flag 0 with no value after it, and a present value as 1
         * followed by the double.
         */
        private fun writeNullableDouble(parcel: Parcel, value: Double?) {
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(value)
            }
        }

        /**
         * Reads the double only when the flag is non-zero, so a null takes up only the flag in the
         * parcel.
         */
        private fun readNullableDouble(parcel: Parcel): Double? =
                if (parcel.readInt() == 0) null else parcel.readDouble()
    }
}

/*
 * Carries the h, p and v values that Gson reads from JSON and lets them pass between Android
 * components as a Parcelable, with a presence flag written before each nullable number.
 */
package com.lanmefen.pistons.models.nba.game_details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PeriodScore(@SerializedName("h") val h: Int?,
                       @SerializedName("p") val p: String?,
                       @SerializedName("v") val v: Int?) : Parcelable {
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<PeriodScore> = object : Parcelable.Creator<PeriodScore> {
            override fun createFromParcel(parcel: Parcel): PeriodScore {
                // Reads must follow writeToParcel's order of h, p, v; a 0 flag gives null without
                // reading a value.
                return PeriodScore(if(parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(), if(parcel.readInt() != 0) parcel.readInt() else null)
            }

            override fun newArray(size: Int): Array<PeriodScore?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A flag of 1 comes before each non-null number, so a null takes one int and a value takes
        // two.
        if(h == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(h)
        }
        out.writeString(p)
        if(v == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(v)
        }
    }
}

/*
 * Holds one game event that Gson reads from short JSON keys and exposes it through the FlowItem
 * overrides, which turn null scores and periods into 0. The event also passes between Android
 * components as a Parcelable: writeToParcel writes the fields in a fixed order, and CREATOR reads
 * them back in that same order. timeSek turns the period and the clock string into a running
 * seconds count and caches the result in clSek.
 */
package com.lanmefen.pistons.models.nba.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanmefen.pistons.widgets.game_flow_chart.models.FlowItem
import kotlin.math.max
import kotlin.math.min

data class GameEvent(@SerializedName("cl") val cl: String?,
                     @SerializedName("hs") val hs : Int?,
                     @SerializedName("i") val i : Int?,
                     @SerializedName("m") val m : String?,
                     @SerializedName("md") val md : Boolean?,
                     @SerializedName("p") val p : Int?,
                     @SerializedName("ta") val ta : String?,
                     @SerializedName("tid") val tid : Int?,
                     @SerializedName("vs") val vs : Int?) : Parcelable, FlowItem {
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<GameEvent> = object : Parcelable.Creator<GameEvent> {
            override fun createFromParcel(parcel: Parcel): GameEvent {
                // Kotlin evaluates arguments left to right, so each read takes the parcel in the
                // order writeToParcel wrote it; a 0 flag means null, and no value follows it.
                return GameEvent(
                        parcel.readString(),
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        if(parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<GameEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun homeScore(): Int {
        return hs ?: 0
    }

    override fun visitorScore(): Int {
        return vs ?: 0
    }

    override fun teamName(): String? {
        return ta
    }

    override fun message(): String? {
        return m
    }

    override fun periodName(): String? {
        // Periods 1 to 4 get ordinal names, and anything above 4 is numbered as overtime, so p = 6
        // gives "2OT"; null or non-positive periods give an empty string.
        return when(p) {
            1 -> "1st"
            2 -> "2nd"
            3 -> "3rd"
            4 -> "4th"
            null -> ""
            in Int.MIN_VALUE..0 -> ""
            else -> "${p!!-4}OT"
        }
    }

    override fun period(): Int {
        return p ?: 0
    }

    /**
     * Cached result of timeSek; -1 means it is not yet computed or the last parse failed.
     */
    var clSek = -1f

    // Seconds elapsed at the end of the period (720 per quarter, 300 per overtime) minus the clock left
    override fun timeSek(): Float {
        // Example: p = 2 and cl = "5:30" give 1440 - 330 = 1110, and p = 5 starts from 2880 + 300
        // = 3180 before the clock is subtracted. Any parse failure, such as a clock with no colon,
        // resets the cache and returns 0.
        if(clSek <= 0) {
            cl?.run {
                val time = split(":")
                try {
                    clSek = p?.run { ((min(this, 4) * 720) + (max(0f, (this - 4f) * 300)))
                            .toFloat() } ?: clSek
                    clSek -= time[0].toInt() * 60f + time[1].toFloat()
                } catch(e: Exception) {
                    clSek = -1f
                    return 0f
                }
            }
        }
        return clSek
    }


    override fun time(): String? {
        return cl
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cl)
        // Each nullable number is written as a flag, 0 for null and 1 for present, followed by the
        // value; md is stored as 1 or 0 after its flag.
        if(hs == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(hs)
        }
        if(i == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(i)
        }
        out.writeString(m)
        if(md == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if(md) 1 else 0)
        }
        if(p == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(p)
        }
        out.writeString(ta)
        if(tid == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(tid)
        }
        if(vs == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(vs)
        }
    }
}

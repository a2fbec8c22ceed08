/*
 * Holds one Gson-parsed shot with every field nullable and makes it Parcelable. Each Int is
 * written as a presence flag of 1 or 0, followed by the value only when present. The String goes
 * through writeString, which carries its own null. createFromParcel must read in the same order:
 * md, pid, t, x, y.
 */
package com.lanmefen.pistons.models.nba.shots

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Shot(
    @SerializedName("md") val md: Int?,
    @SerializedName("pid") val pid: Int?,
    @SerializedName("t") val t: String?,
    @SerializedName("x") val x: Int?,
    @SerializedName("y") val y: Int?
) : Parcelable {

    /**
     * Example: md = 3 and pid = null write 1, 3, 0, so a null field takes one int and a set one
     * takes two.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (md == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(md)
        }


        if (pid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pid)
        }

        parcel.writeString(t)

        if (x == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(x)
        }

        if (y == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(y)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Shot> {
        override fun createFromParcel(parcel: Parcel): Shot {
            // Kotlin evaluates these arguments left to right, so each flag read pairs with the
            // write it mirrors; reordering them would misalign every later field.
            return Shot(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<Shot?> {
            return arrayOfNulls(size)
        }
    }

}

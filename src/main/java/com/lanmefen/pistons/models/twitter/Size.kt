/*
 * Holds one media size, meaning a height, a width and a resize string, and parcels it by hand.
 * Nullable ints carry a 0/1 presence flag, and the CREATOR reads fields back in the order they
 * were written.
 */
package com.lanmefen.pistons.models.twitter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Size(
    @SerializedName("h")
    val h: Int?,
    @SerializedName("resize")
    val resize: String?,
    @SerializedName("w")
    val w: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order h, resize, w must match createFromParcel. For example, h = null and w = 600 write
     * 0, then the string, then 1 and 600.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if(h == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(h)
        }
        out.writeString(resize)
        if(w == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(w)
        }
    }

    companion object CREATOR : Parcelable.Creator<Size> {
        override fun createFromParcel(parcel: Parcel): Size {
            // Each flag is read first so that the value read is only attempted when the flag was
            // 1.
            return Size(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Size?> {
            return arrayOfNulls(size)
        }
    }
}

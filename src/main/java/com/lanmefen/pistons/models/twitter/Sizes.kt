/*
 * Groups four optional Size entries (large, medium, small and thumb) and parcels them by nesting.
 * Each present Size is preceded by a 1 flag and then written inline with its own writeToParcel,
 * while an absent one is a lone 0. Decoding depends on Size.CREATOR consuming exactly what
 * Size.writeToParcel produced.
 */
package com.lanmefen.pistons.models.twitter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Sizes(
    @SerializedName("large")
    val large: Size?,
    @SerializedName("medium")
    val medium: Size?,
    @SerializedName("small")
    val small: Size?,
    @SerializedName("thumb")
    val thumb: Size?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested sizes are flattened into the same Parcel. For example, large = null and medium
     * present write 0, then 1, followed by medium's own flag, value and string sequence before
     * small's flag begins.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if(large == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            large.writeToParcel(out, flags)
        }

        if(medium == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            medium.writeToParcel(out, flags)
        }

        if(small == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            small.writeToParcel(out, flags)
        }

        if(thumb == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            thumb.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Sizes> {
        override fun createFromParcel(parcel: Parcel): Sizes {
            // Each flag decides whether to delegate to Size.CREATOR, and the four reads follow the
            // same large, medium, small, thumb order as the write.
            return Sizes(
                if(parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * The array starts with all slots null, and the framework fills them when it unparcels
         * typed arrays.
         */
        override fun newArray(size: Int): Array<Sizes?> {
            return arrayOfNulls(size)
        }
    }
}

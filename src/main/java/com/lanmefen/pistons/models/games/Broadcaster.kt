/*
 * Models a broadcaster that Gson fills from JSON keys of the same names, with every field
 * nullable. It is also Parcelable: writeToParcel writes the five fields in declaration order, and
 * CREATOR reads them back in that same order, so any change to one side must be mirrored in the
 * other.
 */
package com.lanmefen.pistons.models.games

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Broadcaster(
    @SerializedName("disp") val disp: String?,
    @SerializedName("lan") val lan: String?,
    @SerializedName("scope") val scope: String?,
    @SerializedName("seq") val seq: Int?,
    @SerializedName("type") val type: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(disp)
        out.writeString(lan)
        out.writeString(scope)
        // A presence flag precedes the value so that a null seq survives the round trip
        if (seq == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(seq)
        }
        out.writeString(type)
    }

    override fun describeContents(): Int {
        // Zero means no special contents, such as file descriptors.
        return 0
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Broadcaster> =
            object : Parcelable.Creator<Broadcaster> {

                override fun createFromParcel(parcel: Parcel): Broadcaster {
                    return Broadcaster(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Broadcaster?> {
                    return arrayOfNulls(size)
                }
            }
    }

}

/*
 * Carries the search metadata fields that Gson fills from JSON keys named in the annotations, and
 * lets the object cross Android Parcel boundaries. writeToParcel and CREATOR.createFromParcel form
 * a pair: both walk the nine fields in the same fixed order, and nullable numbers travel behind an
 * int presence flag, so any change to one side must be mirrored in the other.
 */
package com.lanmefen.pistons.models.twitter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchMetadata(
    @SerializedName("completed_in")
    val completedIn: Double?,
    @SerializedName("count")
    val count: Int?,
    @SerializedName("max_id")
    val maxId: Long?,
    @SerializedName("max_id_str")
    val maxIdStr: String?,
    @SerializedName("next_results")
    val nextResults: String?,
    @SerializedName("query")
    val query: String?,
    @SerializedName("refresh_url")
    val refreshUrl: String?,
    @SerializedName("since_id")
    val sinceId: Int?,
    @SerializedName("since_id_str")
    val sinceIdStr: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable number is written as a flag followed by its value. For example, count = null
     * writes just 0, while count = 5 writes 1 then 5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if(completedIn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(completedIn)
        }

        if(count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }

        if(maxId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(maxId)
        }

        // Strings need no flag, because Parcel.writeString stores null itself and readString
        // returns it as null.
        out.writeString(maxIdStr)
        out.writeString(nextResults)
        out.writeString(query)
        out.writeString(refreshUrl)

        if(sinceId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sinceId)
        }

        out.writeString(sinceIdStr)
    }

    /**
     * Android finds the unmarshalling factory through a static field named CREATOR, which this
     * named companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<SearchMetadata> {
        override fun createFromParcel(parcel: Parcel): SearchMetadata {
            // Reads must follow the write order exactly, since a Parcel has no field names. If one
            // read is swapped or dropped, every later value shifts and is decoded from the wrong
            // bytes.
            return SearchMetadata(
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchMetadata?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the language code and result type from the JSON keys "iso_language_code" and
 * "result_type". It parcels them as two strings in that order, and CREATOR reads them back in the
 * same order.
 */
package com.lanmefen.pistons.models.twitter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("iso_language_code")
    val isoLanguageCode: String?,
    @SerializedName("result_type")
    val resultType: String?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Both values are nullable strings, and writeString encodes null itself, so no presence flags
     * are needed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(isoLanguageCode)
        writeString(resultType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Metadata> = object : Parcelable.Creator<Metadata> {
            override fun createFromParcel(source: Parcel): Metadata =
                Metadata(source.readString(), source.readString())

            override fun newArray(size: Int): Array<Metadata?> = arrayOfNulls(size)
        }
    }
}

/*
 * Parcels a photo's three strings and its landscape flag in a fixed order. MediaModel embeds these
 * blocks inline in its photo list, so any layout change here also shifts how MediaModel reads its
 * later fields.
 */
package com.lanmefen.pistons.models.media

import android.os.Parcel
import android.os.Parcelable

data class PhotoModel(
        val caption: String,
        val imageUrl: String,
        val thumbnailUrl: String,
        val isLandscapeRadioImage: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(caption)
            writeString(imageUrl)
            writeString(thumbnailUrl)
            writeInt(if (isLandscapeRadioImage) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoModel> {
            override fun createFromParcel(parcel: Parcel): PhotoModel {
                return parcel.run {
                    // Kotlin evaluates these arguments left to right, so the reads line up with
                    // the write order, and !! throws if any string comes back null.
                    PhotoModel(readString()!!, readString()!!, readString()!!, readInt() != 0)
                }
            }

            override fun newArray(size: Int): Array<PhotoModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}

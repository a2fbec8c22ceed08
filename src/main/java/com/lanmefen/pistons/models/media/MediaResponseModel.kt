/*
 * Parcels one page of media results as a last-page flag stored as an int, then the result count,
 * then each MediaModel written inline. CREATOR reads them back in the same order.
 */
package com.lanmefen.pistons.models.media

import android.os.Parcel
import android.os.Parcelable

data class MediaResponseModel(
        val lastPage: Boolean,
        val result: List<MediaModel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(if (lastPage) 1 else 0)
            writeInt(result.size)
            // Each MediaModel writes into this same parcel, so its whole variable-length layout
            // sits between this count and the next item.
            result.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaResponseModel> {
            override fun createFromParcel(parcel: Parcel): MediaResponseModel = parcel.run {
                val lastPage = readInt()
                val size = readInt()
                val results = ArrayList<MediaModel>(size)
                for (index in 0 until size) {
                    results.add(MediaModel.CREATOR.createFromParcel(parcel))
                }
                // Any non-zero int read back counts as true.
                MediaResponseModel(lastPage != 0, results)
            }

            override fun newArray(size: Int): Array<MediaResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}

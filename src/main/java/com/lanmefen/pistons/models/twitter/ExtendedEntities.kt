/*
 * Carries only the list read from the JSON key "media". It is parcelled with the same layout
 * Entities uses for its media list: a presence flag, then the size, then each element as written
 * by Media.writeToParcel.
 */
package com.lanmefen.pistons.models.twitter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExtendedEntities(
    @SerializedName("media")
    val media: List<Media>?
) : Parcelable {
    override fun describeContents() = 0

    // The list is written as a presence flag, then its size and items
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val media = media
        if (media == null) {
            // Writing 0 and nothing else is what makes the reader rebuild a null list rather than
            // an empty one.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(media.size)
            for (item in media) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtendedEntities> = object : Parcelable.Creator<ExtendedEntities> {
            override fun createFromParcel(source: Parcel): ExtendedEntities {
                // This mirrors writeToParcel, so a flag of 0 returns null without reading a size.
                val media: ArrayList<Media>? = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<Media>(size).apply {
                        // Each Media.CREATOR call reads one element's full field sequence, so the
                        // count must match the written size exactly.
                        repeat(size) { add(Media.CREATOR.createFromParcel(source)) }
                    }
                }
                return ExtendedEntities(media)
            }

            override fun newArray(size: Int): Array<ExtendedEntities?> = arrayOfNulls(size)
        }
    }
}

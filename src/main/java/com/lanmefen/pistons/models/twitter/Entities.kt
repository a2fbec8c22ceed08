/*
 * Holds the hashtag and media lists read from the JSON keys "hashtags" and "media", and passes
 * them through Android Parcels. writeToParcel writes hashtags first and media second, handing each
 * element to its own writeToParcel. CREATOR reads the two lists back in that same order, so the
 * writer and the reader must change together. A null list comes back as null, and an empty list
 * comes back as an empty list.
 */
package com.lanmefen.pistons.models.twitter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Entities(
    @SerializedName("hashtags")
    val hashtags: List<Hashtag>?,
    @SerializedName("media")
    val media: List<Media>?
) : Parcelable {
    override fun describeContents() = 0

    // Each list is written as a presence flag, then its size and items
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val hashtags = hashtags
        if (hashtags == null) {
            // A flag of 0 means the list is null; the reader treats any other value as present.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the items so the reader knows how many to read. For example,
            // two hashtags give 1, 2, and then the fields of each hashtag.
            dest.writeInt(hashtags.size)
            for (hashtag in hashtags) {
                hashtag.writeToParcel(dest, flags)
            }
        }
        val media = media
        if (media == null) {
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
        val CREATOR: Parcelable.Creator<Entities> = object : Parcelable.Creator<Entities> {
            override fun createFromParcel(source: Parcel): Entities {
                // The flag is read first: 0 gives null, and otherwise the size and that many items
                // follow.
                val hashtags: ArrayList<Hashtag>? = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<Hashtag>(size).apply {
                        // Hashtag.CREATOR reads exactly the fields that Hashtag.writeToParcel
                        // wrote, which leaves the parcel positioned at the media flag.
                        repeat(size) { add(Hashtag.CREATOR.createFromParcel(source)) }
                    }
                }
                val media: ArrayList<Media>? = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<Media>(size).apply {
                        repeat(size) { add(Media.CREATOR.createFromParcel(source)) }
                    }
                }
                return Entities(hashtags, media)
            }

            override fun newArray(size: Int): Array<Entities?> = arrayOfNulls(size)
        }
    }
}

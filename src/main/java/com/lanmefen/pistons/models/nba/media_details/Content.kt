/*
 * A media item that is parceled by hand. writeToParcel writes a presence flag, the image if there
 * is one, and then the five strings. CREATOR reads them back in the same order, so both sides must
 * change together.
 */
package com.lanmefen.pistons.models.nba.media_details

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.lanmefen.pistons.models.nba.team_stats.Photo

/**
 * One media item of NbaMediaDetails. created is text like "05 Mar 2020 01:30:00 UTC", which
 * NbaMediaDetails parses.
 */
data class Content(
    @SerializedName("image") val image: Photo?,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("created") val created: String?,
    @SerializedName("author") val author: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null marker, then the image
        if (image == null) {
            // A 0 flag alone stands for a null image, and the reader then skips straight to the
            // strings.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The image is written inline with no class name, so the reader must rebuild it with
            // Photo.CREATOR.
            image.writeToParcel(parcel, flags)
        }
        parcel.writeString(thumbnail)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(created)
        parcel.writeString(author)
    }

    override fun describeContents(): Int {
        // No file descriptors are written.
        return 0
    }

    /**
     * Naming the companion CREATOR gives Content a static field of that name, which is where
     * Android looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            // Same order as writeToParcel: image flag and image, then the five strings.
            return Content(
                if (parcel.readInt() == 0) null else Photo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Content?> {
            // Returns an array of the given size filled with nulls.
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one story photo's URLs, caption and size as strings parsed from JSON, and converts it into
 * a PhotoModel for display. Width and height stay strings for parceling and are parsed into ints
 * once, at construction. Parcel writes and reads must keep the same five-field order, because the
 * creator rebuilds the object by calling the constructor, which parses the sizes again.
 */
package com.lanmefen.pistons.models.story

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanmefen.pistons.models.media.PhotoModel

data class VzStoryPhoto(
    @SerializedName("photoUrl") val photoUrl: String? = null,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
    @SerializedName("imageCaption") val imageCaption: String? = null,
    @SerializedName("height") val height: String? = null,
    @SerializedName("width") val width: String? = null
) : Parcelable {

    // Parsed once at construction; 0 when missing or not numeric.
    val heightInt: Int = height?.let { runCatching { it.toInt() }.getOrNull() } ?: 0
    val widthInt: Int = width?.let { runCatching { it.toInt() }.getOrNull() } ?: 0

    /**
     * Null strings become empty strings. The flag is true only when the photo is strictly wider
     * than tall: width "1200" with height "800" gives true, while a square or a missing size gives
     * 0 > 0, which is false.
     */
    fun toPhotoModel() = PhotoModel(
        imageCaption ?: "",
        photoUrl ?: "",
        thumbnailUrl ?: "",
        widthInt > heightInt
    )

    /**
     * The raw strings are written rather than widthInt and heightInt, so a non-numeric size still
     * comes back unchanged after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(imageCaption)
        parcel.writeString(height)
        parcel.writeString(width)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VzStoryPhoto> = object : Parcelable.Creator<VzStoryPhoto> {
            // Reads the strings in the exact order writeToParcel wrote them. Any reordering on
            // either side would shift every later field into the wrong property.
            override fun createFromParcel(parcel: Parcel): VzStoryPhoto =
                VzStoryPhoto(
                    photoUrl = parcel.readString(),
                    thumbnailUrl = parcel.readString(),
                    imageCaption = parcel.readString(),
                    height = parcel.readString(),
                    width = parcel.readString()
                )

            override fun newArray(size: Int): Array<VzStoryPhoto?> = arrayOfNulls(size)
        }
    }
}

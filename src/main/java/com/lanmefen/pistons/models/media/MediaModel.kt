/*
 * Carries one media item across Android Parcel boundaries by writing its fields in a fixed order
 * that CREATOR reads back in exactly the same order. The nullable type and photos are each
 * preceded by an int flag, 0 for absent and 1 for present. A mismatch between writer and reader
 * shifts every later field.
 */
package com.lanmefen.pistons.models.media

import android.os.Parcel
import android.os.Parcelable
import com.lanmefen.pistons.models.enums.MediaType

data class MediaModel(
        val id: String,
        val title: String,
        val type: MediaType?,
        val url: String?,
        val photos: List<PhotoModel>?,
        val videoUrl: String?,
        val formattedDateAuthor: String,
        val imageUrl: String,
        val storyHtmlDescription: String?
) : Parcelable {

    val isVideoContent get() = type == MediaType.Video

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(title)
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(type.name)
            }
            writeString(url)
            if (photos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Photos are written as a count followed by each PhotoModel inline, so two photos
                // give 1, 2, then two four-value photo blocks.
                writeInt(photos.size)
                photos.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(videoUrl)
            writeString(formattedDateAuthor)
            writeString(imageUrl)
            writeString(storyHtmlDescription)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaModel> {
            override fun createFromParcel(parcel: Parcel): MediaModel {
                return parcel.run {
                    // The non-null fields are read with !!, so a null string in the parcel throws
                    // NullPointerException.
                    val id = readString()!!
                    val title = readString()!!
                    val typeHasValue = readInt()
                    // The type comes back through valueOf on its written name, so a name matching
                    // no MediaType constant throws IllegalArgumentException.
                    val type = if (typeHasValue == 0) null else MediaType.valueOf(readString()!!)
                    val url = readString()
                    val photos = if (readInt() == 0) null else {
                        val size = readInt()
                        val list = ArrayList<PhotoModel>(size)
                        for (index in 0 until size) {
                            // Each photo is read from the same parcel and consumes its own four
                            // values before the next photo, or the later fields, are read.
                            list.add(PhotoModel.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                    val videoUrl = readString()
                    val formattedDateAuthor = readString()!!
                    val imageUrl = readString()!!
                    val storyHtmlDescription = readString()
                    MediaModel(id, title, type, url, photos, videoUrl, formattedDateAuthor, imageUrl, storyHtmlDescription)
                }
            }

            override fun newArray(size: Int): Array<MediaModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}

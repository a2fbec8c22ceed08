/*
 * Describes one media item of a tweet and passes it through Parcels. writeToParcel writes the
 * eleven fields in constructor order. Strings go through writeString, which handles null by
 * itself. The Long id, the indices list, sizes and videoInfo each get a presence flag first, and
 * the last two delegate to their own writeToParcel. CREATOR reads the same sequence and rebuilds
 * the object, so any field that is added or moved must change in both places at the same position.
 */
package com.lanmefen.pistons.models.twitter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("display_url")
    val displayUrl: String?,
    @SerializedName("expanded_url")
    val expandedUrl: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("id_str")
    val idStr: String?,
    @SerializedName("indices")
    val indices: List<Int>?,
    @SerializedName("media_url")
    val mediaUrl: String?,
    @SerializedName("media_url_https")
    val mediaUrlHttps: String?,
    @SerializedName("sizes")
    val sizes: Sizes?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("video_info")
    val videoInfo: VideoInfo?
) : Parcelable {
    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayUrl)
        dest.writeString(expandedUrl)
        // writeLong cannot represent null, so the id needs a flag. A null id writes only 0, and
        // the reader then skips readLong, which keeps idStr aligned.
        val id = id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(idStr)
        val indices = indices
        if (indices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // An indices list such as [10, 23] becomes 1, 2, 10, 23.
            dest.writeInt(indices.size)
            for (index in indices) {
                dest.writeInt(index)
            }
        }
        dest.writeString(mediaUrl)
        dest.writeString(mediaUrlHttps)
        val sizes = sizes
        if (sizes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Sizes writes its own fields right after the flag. Its CREATOR must consume exactly
            // those fields before type is read.
            sizes.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeString(url)
        val videoInfo = videoInfo
        if (videoInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // VideoInfo comes last, so a mismatch in its layout would only corrupt data written
            // after this Media, such as the next list element.
            videoInfo.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = object : Parcelable.Creator<Media> {
            override fun createFromParcel(source: Parcel): Media {
                val displayUrl = source.readString()
                val expandedUrl = source.readString()
                // Reading the flag before the long mirrors the writer. A flag of 1 followed by a
                // long gives the id, and 0 gives null with nothing more read.
                val id: Long? = if (source.readInt() == 0) null else source.readLong()
                val idStr = source.readString()
                val indices: ArrayList<Int>? = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<Int>(size).apply {
                        repeat(size) { add(source.readInt()) }
                    }
                }
                val mediaUrl = source.readString()
                val mediaUrlHttps = source.readString()
                val sizes: Sizes? = if (source.readInt() == 0) null else Sizes.CREATOR.createFromParcel(source)
                val type = source.readString()
                val url = source.readString()
                // The test is written as != 0 rather than == 0, but it has the same meaning as the
                // other flags.
                val videoInfo: VideoInfo? =
                    if (source.readInt() != 0) VideoInfo.CREATOR.createFromParcel(source) else null
                // The locals are passed in declaration order, matching the order in which they
                // were read.
                return Media(
                    displayUrl,
                    expandedUrl,
                    id,
                    idStr,
                    indices,
                    mediaUrl,
                    mediaUrlHttps,
                    sizes,
                    type,
                    url,
                    videoInfo
                )
            }

            override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
        }
    }
}

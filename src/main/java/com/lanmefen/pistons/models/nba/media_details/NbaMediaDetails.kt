/*
 * Wraps a Gson-parsed list of media content and derives display fields from its first item only.
 * When the list, that item or the field is null, each getter returns an empty string. The class is
 * Parcelable, so writeToParcel and CREATOR must use the same layout, with each item written and
 * read by Content itself.
 */
package com.lanmefen.pistons.models.nba.media_details

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class NbaMediaDetails(
    @SerializedName("content") val content: List<Content>?
) : Parcelable {

    /**
     * Prefers the large image and falls back to the thumbnail; a non-null but empty large value is
     * still returned.
     */
    fun getImage(): String {
        return content?.firstOrNull()?.image?.large ?: content?.firstOrNull()?.thumbnail ?: ""
    }

    fun getTitle(): String {
        return content?.firstOrNull()?.title ?: ""
    }

    fun getUrl(): String {
        return content?.firstOrNull()?.url ?: ""
    }

    fun getFormattedDate(): String {
        var dateString = ""
        content?.firstOrNull()?.let {
            dateString = it.created?.let {
                // For example "05 Mar 2021 14:30:00 UTC" is parsed as UTC and printed as "March 5,
                // 2021"; Locale.US keeps English month names whatever the device locale is.
                val sourceFormat = "dd MMM yyyy HH:mm:ss 'UTC'"
                val outputFormat = "MMMM d, yyyy"

                val utcTimeZone = TimeZone.getTimeZone("UTC")
                // A created value that doesn't match the pattern is logged and gives an empty date
                // instead of throwing.
                val date = try {
                    val sdf = SimpleDateFormat(sourceFormat, Locale.US)
                    sdf.timeZone = utcTimeZone
                    sdf.parse(it)

                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                // The printed day can shift: 02:00 UTC on March 5 shows as March 4 in a zone more
                // than two hours behind UTC.
                val currentTimeZone = TimeZone.getDefault()
                if (date != null) {
                    SimpleDateFormat(outputFormat, Locale.US).apply { timeZone = currentTimeZone}.format(date)
                } else {
                    ""
                }
            } ?: run {
                ""
            }

            // The author suffix is added even when the date is empty, giving "  |  by Name".
            dateString = if (!it.author.isNullOrEmpty()) {
                "$dateString  |  by ${it.author}"
            } else {
                dateString
            }
        }

        return dateString
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null marker, then size and each item
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(content.size)
            for (item in content) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NbaMediaDetails> {
        override fun createFromParcel(parcel: Parcel): NbaMediaDetails {
            // Must mirror writeToParcel exactly; a null list comes back as null, not empty, so the
            // getters' fallbacks still apply.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Content>(size).apply {
                    repeat(size) { add(Content.CREATOR.createFromParcel(parcel)) }
                }
            }
            return NbaMediaDetails(list)
        }

        override fun newArray(size: Int): Array<NbaMediaDetails?> {
            return arrayOfNulls(size)
        }
    }
}

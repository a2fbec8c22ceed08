/*
 * Wraps one page of stories and its paging counts from JSON, and turns it into a
 * MediaResponseModel by mapping each story to a media model. The hand-written parcel format marks
 * each nullable value with a leading int: 0 means null, and 1 means a value follows. The list is
 * written as its count followed by each story in turn. The creator must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.lanmefen.pistons.models.story

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanmefen.pistons.models.media.MediaResponseModel
import kotlinx.parcelize.parcelableCreator

data class VzStoryResponse(
    @SerializedName("contentList") val contentList: List<VzStory>? = null,
    @SerializedName("lastPage") val lastPage: Boolean = true,
    @SerializedName("number") val number: Int = 0,
    @SerializedName("numberOfElements") val numberOfElements: Int = 0,
    @SerializedName("size") val size: Int? = null,
    @SerializedName("totalElements") val totalElements: Int? = null,
    @SerializedName("totalPages") val totalPages: Int? = null
) : Parcelable {

    /**
     * A null list becomes an empty list, so consumers cannot tell a missing contentList from an
     * empty one.
     */
    fun toMediaResponseModel() = MediaResponseModel(
        lastPage,
        contentList?.map { it.toMediaModel() } ?: emptyList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0/1 marker keeps a null list distinct from an empty one: null writes only 0, and an
        // empty list writes 1 then a count of 0.
        if (contentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentList.size)
            // Stories are written back to back with no per-entry length, so reading depends on
            // VzStory's creator consuming exactly what entry.writeToParcel wrote.
            for (entry in contentList) {
                entry.writeToParcel(parcel, flags)
            }
        }
        // The Boolean is stored as an int, and the reader treats any non-zero value as true.
        parcel.writeInt(if (lastPage) 1 else 0)
        parcel.writeInt(number)
        parcel.writeInt(numberOfElements)
        // A null size writes just 0. A size of 20 writes 1 then 20, so a zero value is never
        // confused with null.
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(size)
        }
        if (totalElements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalElements)
        }
        if (totalPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPages)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VzStoryResponse> = object : Parcelable.Creator<VzStoryResponse> {
            // Each argument is evaluated in source order, which is what makes the reads line up
            // with the writes.
            override fun createFromParcel(parcel: Parcel): VzStoryResponse =
                VzStoryResponse(
                    contentList = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The marker was just read as non-zero, so the next int is the count, and
                        // that many stories are read back to back.
                        MutableList(parcel.readInt()) { parcelableCreator<VzStory>().createFromParcel(parcel) }
                    },
                    lastPage = parcel.readInt() != 0,
                    number = parcel.readInt(),
                    numberOfElements = parcel.readInt(),
                    size = if (parcel.readInt() == 0) null else parcel.readInt(),
                    totalElements = if (parcel.readInt() == 0) null else parcel.readInt(),
                    totalPages = if (parcel.readInt() == 0) null else parcel.readInt()
                )

            override fun newArray(size: Int): Array<VzStoryResponse?> = arrayOfNulls(size)
        }
    }
}

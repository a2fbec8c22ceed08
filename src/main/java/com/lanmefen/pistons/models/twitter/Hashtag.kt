/*
 * Holds a hashtag's text and its indices list, read from the JSON keys "text" and "indices".
 * writeToParcel writes the indices as a presence flag, a size and the raw Int values, then writes
 * the text. CREATOR reads them in that same order.
 */
package com.lanmefen.pistons.models.twitter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Hashtag(
    @SerializedName("indices")
    val indices: List<Int>?,
    @SerializedName("text")
    val text: String?
) : Parcelable {
    override fun describeContents() = 0

    // The list is written as a presence flag, then its size and items
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val indices = indices
        if (indices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(indices.size)
            for (index in indices) {
                // The values are written one by one with no per-value flag. The element type is
                // non-null Int, so no element can be missing.
                dest.writeInt(index)
            }
        }
        // writeString encodes null itself, so the text needs no separate flag.
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hashtag> = object : Parcelable.Creator<Hashtag> {
            override fun createFromParcel(source: Parcel): Hashtag {
                val indices: ArrayList<Int>? = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<Int>(size).apply {
                        // Indices 0 and 5 arrive as the sequence 1, 2, 0, 5, and the loop reads
                        // back the last two values.
                        repeat(size) { add(source.readInt()) }
                    }
                }
                // Kotlin evaluates arguments left to right, and the indices were already consumed
                // above, so readString reads the text written last.
                return Hashtag(indices, source.readString())
            }

            override fun newArray(size: Int): Array<Hashtag?> = arrayOfNulls(size)
        }
    }
}

/*
 * Gives a Gson-mapped video description a hand-written Parcelable form. Each nullable field goes
 * into the parcel as an int presence flag, 0 for null and 1 for present, followed by its value.
 * The variants list is written as its size and then each item's own parcel data. The creator reads
 * back in exactly the same order, so any change to writeToParcel must be mirrored there.
 */
package com.lanmefen.pistons.models.twitter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class VideoInfo(
    @SerializedName("duration_millis") val durationMillis: Int?,
    @SerializedName("variants") val variants: List<Variant>?): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (durationMillis == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(durationMillis)
        }
        if (variants == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(variants.size)
            for (item in variants) {
                // Variants are written inline with no class name before them, so the reader calls
                // Variant's creator directly.
                item.writeToParcel(dest, flags)
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoInfo> {
            override fun createFromParcel(source: Parcel): VideoInfo {
                // The flag is read first, and only when it is nonzero is the next int taken as the
                // duration, so these two reads cannot be reordered.
                val durationMillis = if (source.readInt() == 0) null else source.readInt()
                // A presence flag precedes the list size
                val listVariants = if (source.readInt() == 0) null else {
                    val variantsSize = source.readInt()
                    // An empty list is written as flag 1 and size 0, so it comes back as an empty
                    // list rather than null.
                    ArrayList<Variant>(variantsSize).apply {
                        for (i in 0 until variantsSize) {
                            add(parcelableCreator<Variant>().createFromParcel(source))
                        }
                    }
                }
                return VideoInfo(durationMillis, listVariants)
            }

            override fun newArray(size: Int): Array<VideoInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

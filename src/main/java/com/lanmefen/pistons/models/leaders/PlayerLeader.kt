/*
 * Holds a leader's player details parsed by Gson and makes them Parcelable. writeToParcel writes
 * the four leading strings, each nullable nested object behind a 0/1 flag, and the position
 * strings. CREATOR reads the fields back in the same sequence, so any field change must be
 * mirrored in both places.
 */
package com.lanmefen.pistons.models.leaders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.lanmefen.pistons.extensions.shortFullName
import com.lanmefen.pistons.models.nba.team_stats.Photo
import com.lanmefen.pistons.models.player.stats.StatModel

data class PlayerLeader(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("jersey") val jersey: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("nba_id") val nbaId: String?,
    @SerializedName("photo") val photo: Photo?,
    @SerializedName("second_photo") val secondPhoto: Photo?,
    @SerializedName("position") val position: String?,
    @SerializedName("position_display") val positionDisplay: String?,
    @SerializedName("stats") val stats: StatModel?) : Parcelable
{
    // The order is fixed as firstName, jersey, lastName, nbaId, photo, secondPhoto, position,
    // positionDisplay, stats, matching the constructor arguments in createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(firstName)
        parcel.writeString(jersey)
        parcel.writeString(lastName)
        parcel.writeString(nbaId)
        // The flag tells the reader whether a Photo follows; without it a null photo would shift
        // every later read.
        if (photo == null)
            parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            photo.writeToParcel(parcel, flags)
        }
        if (secondPhoto == null)
            parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            secondPhoto.writeToParcel(parcel, flags)
        }
        parcel.writeString(position)
        parcel.writeString(positionDisplay)
        if (stats == null)
        {
            parcel.writeInt(0)
        } else
        {
            parcel.writeInt(1)
            stats.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    // Missing parts become empty, so two nulls give a single space and a lone lastName "Smith"
    // gives " Smith" with a leading space.
    val fullName: String
        get() = "${firstName ?: ""} ${lastName ?: ""}"

    // First names reduced to initials, e.g. "J. Smith"
    val shortFullName: String
        get() = shortFullName(firstName, lastName)

    companion object
    {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayerLeader>
        {
            // The stats flag is tested with != 0 rather than == 0, which selects the same way as
            // the photo checks.
            override fun createFromParcel(parcel: Parcel): PlayerLeader = PlayerLeader(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else Photo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Photo.CREATOR.createFromParcel(parcel),
                parcel.readString(), parcel.readString(),
                if (parcel.readInt() != 0) StatModel.CREATOR.createFromParcel(parcel) else null)

            override fun newArray(size: Int): Array<PlayerLeader?> = arrayOfNulls(size)
        }
    }
}

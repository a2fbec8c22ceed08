/*
 * Carries two nullable strings that Gson reads from the "large" and "thumb" JSON keys, and
 * flattens them into a Parcel so the object can pass between Android components.
 */
package com.lanmefen.pistons.models.nba.team_stats

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Photo(

	@field:SerializedName("large")
	val large: String?,

	@field:SerializedName("thumb")
	val thumb: String?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(large)
		parcel.writeString(thumb)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Photo> {
			override fun createFromParcel(parcel: Parcel): Photo {
				// Reads in the order writeToParcel wrote them, large then thumb; changing either
				// side alone would swap the two fields.
				return Photo(parcel.readString(), parcel.readString())
			}

			override fun newArray(size: Int): Array<Photo?> {
				return arrayOfNulls(size)
			}
		}
	}
}

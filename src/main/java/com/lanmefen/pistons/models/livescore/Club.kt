/*
 * Holds a team's abbreviation, logo and season-record text as Gson fills them from JSON, with each
 * field null if its key is missing, and passes them through an Android Parcel as three strings in
 * declaration order.
 */
package com.lanmefen.pistons.models.livescore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Club(

	@field:SerializedName("seasonRecords") val seasonRecords: String?,

	@field:SerializedName("teamAbbr") val teamAbbr: String?,

	@field:SerializedName("teamLogo") val teamLogo: String?

) : Parcelable {
	/**
	 * Returns true only when the other object has exactly this class and all three strings match;
	 * two nulls count as equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as Club

		if (seasonRecords != other.seasonRecords) return false
		if (teamAbbr != other.teamAbbr) return false
		if (teamLogo != other.teamLogo) return false

		return true
	}

	/**
	 * Each step multiplies the running total by 31 and adds the next hash, with a null adding 0,
	 * so a Club whose fields are all null hashes to 0.
	 */
	override fun hashCode(): Int {
		var result = seasonRecords?.hashCode() ?: 0
		result = 31 * result + (teamAbbr?.hashCode() ?: 0)
		result = 31 * result + (teamLogo?.hashCode() ?: 0)
		return result
	}

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(seasonRecords)
		parcel.writeString(teamAbbr)
		parcel.writeString(teamLogo)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Club> = object : Parcelable.Creator<Club> {
			override fun createFromParcel(parcel: Parcel) =
				Club(parcel.readString(), parcel.readString(), parcel.readString())

			override fun newArray(size: Int): Array<Club?> = arrayOfNulls(size)
		}
	}
}

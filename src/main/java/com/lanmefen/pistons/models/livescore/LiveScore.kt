/*
 * Carries one snapshot of a game's live score: both scores, status text, quarter, time remaining
 * and timestamp. Each is a nullable string that Gson fills from a JSON key, and several of those
 * keys contain spaces, as the annotations spell out. Equality and hashing cover all six values,
 * and the Parcelable code writes them in declaration order so CREATOR can rebuild the same object.
 */
package com.lanmefen.pistons.models.livescore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LiveScore(

	@field:SerializedName("Away Score") val awayScore: String?,

	@field:SerializedName("GameStatusText") val gameStatusText: String?,

	@field:SerializedName("Home Score") val homeScore: String?,

	@field:SerializedName("Quarter Number") val quarterNumber: String?,

	@field:SerializedName("Time remaining") val timeRemaining: String?,

	@field:SerializedName("Timestamp") val timestamp: String?

) : Parcelable {
	/**
	 * Requires the same runtime class, so an instance of a subclass never equals this one. It then
	 * compares the six strings and stops at the first difference.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as LiveScore

		if (awayScore != other.awayScore) return false
		if (gameStatusText != other.gameStatusText) return false
		if (homeScore != other.homeScore) return false
		if (quarterNumber != other.quarterNumber) return false
		if (timeRemaining != other.timeRemaining) return false
		if (timestamp != other.timestamp) return false

		return true
	}

	override fun hashCode(): Int {
		var result = awayScore?.hashCode() ?: 0
		result = 31 * result + (gameStatusText?.hashCode() ?: 0)
		result = 31 * result + (homeScore?.hashCode() ?: 0)
		result = 31 * result + (quarterNumber?.hashCode() ?: 0)
		result = 31 * result + (timeRemaining?.hashCode() ?: 0)
		result = 31 * result + (timestamp?.hashCode() ?: 0)
		return result
	}

	override fun describeContents() = 0

	/**
	 * The strings carry no names in the parcel, so this order must match the argument order in
	 * createFromParcel. Swapping two lines here would swap those two values when the object is
	 * read back.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(awayScore)
		parcel.writeString(gameStatusText)
		parcel.writeString(homeScore)
		parcel.writeString(quarterNumber)
		parcel.writeString(timeRemaining)
		parcel.writeString(timestamp)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LiveScore> = object : Parcelable.Creator<LiveScore> {
			override fun createFromParcel(parcel: Parcel) =
				LiveScore(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
				)

			override fun newArray(size: Int): Array<LiveScore?> = arrayOfNulls(size)
		}
	}
}

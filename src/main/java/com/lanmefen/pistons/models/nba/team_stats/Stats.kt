package com.lanmefen.pistons.models.nba.team_stats

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A team's totals for one game, with the same count keys as PlayerStat. The game details screen
 * reads only the display strings below.
 */
data class Stats(

	@field:SerializedName("fgm")
	val fgm: Int?,

	@field:SerializedName("fga")
	val fga: Int?,

	@field:SerializedName("tpm")
	val tpm: Int?,

	@field:SerializedName("tpa")
	val tpa: Int?,

	@field:SerializedName("ftm")
	val ftm: Int?,

	@field:SerializedName("fta")
	val fta: Int?,

	@field:SerializedName("dreb")
	val dreb: Int?,

	@field:SerializedName("oreb")
	val oreb: Int?,

	@field:SerializedName("ast")
	val ast: Int?,

	@field:SerializedName("blk")
	val blk: Int?,

	@field:SerializedName("stl")
	val stl: Int?
) : Parcelable {

	/**
	 * Made-attempted pairs such as "41-88"; a missing count shows as 0.
	 */
	val fieldGoals: String get() = "${fgm ?: 0}-${fga ?: 0}"
	val threePointers: String get() = "${tpm ?: 0}-${tpa ?: 0}"
	val freeThrows: String get() = "${ftm ?: 0}-${fta ?: 0}"

	val defRebounds: String get() = (dreb ?: 0).toString()
	val offRebounds: String get() = (oreb ?: 0).toString()
	val assists: String get() = (ast ?: 0).toString()
	val blocks: String get() = (blk ?: 0).toString()
	val steals: String get() = (stl ?: 0).toString()

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Each nullable Int is a 0/1 presence flag followed by the value only when 1, in constructor
	 * order. CREATOR reads in the same order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		listOf(fgm, fga, tpm, tpa, ftm, fta, dreb, oreb, ast, blk, stl).forEach { value ->
			if (value == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(value)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Stats> {
			override fun createFromParcel(parcel: Parcel): Stats {
				val values = (0 until 11).map {
					if (parcel.readInt() == 0) null else parcel.readInt()
				}
				return Stats(
					values[0], values[1], values[2], values[3], values[4], values[5],
					values[6], values[7], values[8], values[9], values[10]
				)
			}

			override fun newArray(size: Int): Array<Stats?> {
				return arrayOfNulls(size)
			}
		}
	}
}

package com.lanmefen.pistons.models.nba.team_stats

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanmefen.pistons.extensions.shortFullName
import com.lanmefen.pistons.models.sealed.CellBoxScoreTeamData

/**
 * One player's line in a game box score. Counts are Ints; num and min are kept as text so any
 * form the feed sends is shown as is. A blank pos marks a bench player.
 */
data class PlayerStat(

	@field:SerializedName("fn")
	val fn: String?,

	@field:SerializedName("ln")
	val ln: String?,

	@field:SerializedName("pid")
	val pid: Int?,

	@field:SerializedName("num")
	val num: String?,

	@field:SerializedName("pos")
	val pos: String?,

	@field:SerializedName("min")
	val min: String?,

	@field:SerializedName("fgm")
	val fgm: Int?,

	@field:SerializedName("fga")
	val fga: Int?,

	@field:SerializedName("tpm")
	val tpm: Int?,

	@field:SerializedName("tpa")
	val tpa: Int?,

	@field:SerializedName("reb")
	val reb: Int?,

	@field:SerializedName("ast")
	val ast: Int?,

	@field:SerializedName("pf")
	val pf: Int?,

	@field:SerializedName("pts")
	val pts: Int?,

	@field:SerializedName("photo")
	val photo: Photo?
) : Parcelable {

	// First names reduced to initials, e.g. "J. Smith"
	val shortFullName: String
		get() = shortFullName(fn, ln)

	/**
	 * One box score row. Field goals and three pointers read "made-attempted"; missing counts show
	 * as 0 and a missing number or minutes as "".
	 */
	fun toBoxScoreStatData(): CellBoxScoreTeamData.StatRow {
		return CellBoxScoreTeamData.StatRow(
			number = num ?: "",
			name = shortFullName,
			min = min ?: "",
			fg = "${fgm ?: 0}-${fga ?: 0}",
			tpt = "${tpm ?: 0}-${tpa ?: 0}",
			reb = (reb ?: 0).toString(),
			ast = (ast ?: 0).toString(),
			pf = (pf ?: 0).toString(),
			pts = (pts ?: 0).toString()
		)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Strings are written directly; each nullable Int and the photo get a 0/1 presence flag first.
	 * CREATOR reads in exactly this order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(fn)
		parcel.writeString(ln)
		writeNullableInt(parcel, pid)
		parcel.writeString(num)
		parcel.writeString(pos)
		parcel.writeString(min)
		writeNullableInt(parcel, fgm)
		writeNullableInt(parcel, fga)
		writeNullableInt(parcel, tpm)
		writeNullableInt(parcel, tpa)
		writeNullableInt(parcel, reb)
		writeNullableInt(parcel, ast)
		writeNullableInt(parcel, pf)
		writeNullableInt(parcel, pts)
		if (photo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			photo.writeToParcel(parcel, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<PlayerStat> {
			override fun createFromParcel(parcel: Parcel): PlayerStat {
				return PlayerStat(
					parcel.readString(),
					parcel.readString(),
					readNullableInt(parcel),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					readNullableInt(parcel),
					readNullableInt(parcel),
					readNullableInt(parcel),
					readNullableInt(parcel),
					readNullableInt(parcel),
					readNullableInt(parcel),
					readNullableInt(parcel),
					readNullableInt(parcel),
					if (parcel.readInt() == 0) null else Photo.CREATOR.createFromParcel(parcel)
				)
			}

			override fun newArray(size: Int): Array<PlayerStat?> {
				return arrayOfNulls(size)
			}
		}

		private fun writeNullableInt(parcel: Parcel, value: Int?) {
			if (value == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(value)
			}
		}

		private fun readNullableInt(parcel: Parcel): Int? =
			if (parcel.readInt() == 0) null else parcel.readInt()
	}
}

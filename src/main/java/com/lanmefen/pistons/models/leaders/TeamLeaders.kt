/*
 * Holds one Leader per stat category, each filled by Gson from the JSON key in its annotation and
 * null when that key is absent. The String getters pass Leader display text to callers, and the
 * Parcelable code moves the whole set between Android components by writing each category as a
 * presence flag followed by its Leader data.
 */
package com.lanmefen.pistons.models.leaders

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.SerializedName

data class TeamLeaders(

	@field:SerializedName("ast")
	val ast: Leader?,

	@field:SerializedName("blk")
	val blk: Leader?,

	@field:SerializedName("fgp")
	val fgp: Leader?,

	@field:SerializedName("ftp")
	val ftp: Leader?,

	@field:SerializedName("min")
	val min: Leader?,

	@field:SerializedName("pts")
	val pts: Leader?,

	@field:SerializedName("reb")
	val reb: Leader?,

	@field:SerializedName("stl")
	val stl: Leader?,

	@field:SerializedName("tov")
	val tov: Leader?,

	@field:SerializedName("tpp")
	val tpp: Leader?
) : Parcelable {

	/**
	 * Each getter gives null when its category is null; the counting stats use plain formatting
	 * and the three shooting percentages use percentage formatting.
	 */
	val ptsString get() = pts?.formattedStatValue
	val rebString get() = reb?.formattedStatValue
	val astString get() = ast?.formattedStatValue
	val stlString get() = stl?.formattedStatValue
	val blkString get() = blk?.formattedStatValue
	val fgpString get() = fgp?.formattedPercentageStatValue
	val tppString get() = tpp?.formattedPercentageStatValue
	val ftpString get() = ftp?.formattedPercentageStatValue

	override fun describeContents() = 0

	/**
	 * Writes the ten categories in constructor order. For each one, an int 0 marks null, and an
	 * int 1 is followed by that Leader's own parcel fields. CREATOR must read in exactly this
	 * order, so reordering or adding a category here alone shifts every later read.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (ast == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			ast.writeToParcel(parcel, flags)
		}
		if (blk == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			blk.writeToParcel(parcel, flags)
		}
		if (fgp == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			fgp.writeToParcel(parcel, flags)
		}
		if (ftp == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			ftp.writeToParcel(parcel, flags)
		}
		if (min == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			min.writeToParcel(parcel, flags)
		}
		if (pts == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			pts.writeToParcel(parcel, flags)
		}
		if (reb == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			reb.writeToParcel(parcel, flags)
		}
		if (stl == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			stl.writeToParcel(parcel, flags)
		}
		if (tov == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			tov.writeToParcel(parcel, flags)
		}
		if (tpp == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			tpp.writeToParcel(parcel, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Creator<TeamLeaders> = object : Creator<TeamLeaders> {
			override fun createFromParcel(parcel: Parcel): TeamLeaders {
				// Kotlin evaluates arguments left to right, so the flags and Leaders are read in
				// the order writeToParcel wrote them and map by position onto ast through tpp. A 0
				// flag yields null without consuming any Leader data.
				return TeamLeaders(
					if (parcel.readInt() == 0) {
						null
					} else {
						Leader.CREATOR.createFromParcel(parcel)
					},
					if (parcel.readInt() == 0) {
						null
					} else {
						Leader.CREATOR.createFromParcel(parcel)
					}, if (parcel.readInt() == 0) {
						null
					} else {
						Leader.CREATOR.createFromParcel(parcel)
					}, if (parcel.readInt() == 0) {
						null
					} else {
						Leader.CREATOR.createFromParcel(parcel)
					}, if (parcel.readInt() == 0) {
						null
					} else {
						Leader.CREATOR.createFromParcel(parcel)
					}, if (parcel.readInt() == 0) {
						null
					} else {
						Leader.CREATOR.createFromParcel(parcel)
					}, if (parcel.readInt() == 0) {
						null
					} else {
						Leader.CREATOR.createFromParcel(parcel)
					}, if (parcel.readInt() == 0) {
						null
					} else {
						Leader.CREATOR.createFromParcel(parcel)
					}, if (parcel.readInt() == 0) {
						null
					} else {
						Leader.CREATOR.createFromParcel(parcel)
					}, if (parcel.readInt() == 0) {
						null
					} else {
						Leader.CREATOR.createFromParcel(parcel)
					})
			}

			override fun newArray(size: Int): Array<TeamLeaders?> {
				return arrayOfNulls(size)
			}
		}
	}
}

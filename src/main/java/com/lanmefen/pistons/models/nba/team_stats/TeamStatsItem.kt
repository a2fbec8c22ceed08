/*
 * Models one team's entry in a stats response, parsed by Gson into a player-stat list, a Stats
 * block and a Team, each nullable. getPlayersNameIdMap turns the player list into name-to-id
 * entries. writeToParcel puts an int presence flag before each field, and createFromParcel reads
 * the flags back in the same order.
 */
package com.lanmefen.pistons.models.nba.team_stats

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanmefen.pistons.models.player.stats.Team

data class TeamStatsItem(

	@field:SerializedName("player_stats")
	val playerStats: List<PlayerStat>?,

	@field:SerializedName("stats")
	val stats: Stats?,

	@field:SerializedName("team")
	val team: Team?
) : Parcelable {

	/**
	 * Keys are "first last", with null parts as empty strings, so two players with the same name
	 * share one entry and the later id wins; a null pid maps to 0. With ids given, entries follow
	 * the order of ids and ids with no matching player are skipped; ids [7, 3] gives 7's entry,
	 * then 3's.
	 */
	fun getPlayersNameIdMap(ids: List<Int>?): LinkedHashMap<String, Int> {
		val result = LinkedHashMap<String, Int>()
		if (ids == null) {
			playerStats?.forEach { player ->
				result["${player.fn ?: ""} ${player.ln ?: ""}"] = player.pid ?: 0
			}
		} else {
			ids.forEach { id ->
				playerStats?.find { playerHere ->
					playerHere.pid == id
				}?.let { player ->
					result["${player.fn ?: ""} ${player.ln ?: ""}"] = player.pid ?: 0
				}
			}
		}
		return result
	}
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Each field is flag 1 then its payload, or flag 0 alone, and the list adds its size before
	 * the items; no players, stats present and no team writes 0, 1, stats, 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (null == playerStats) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(playerStats.size)
			playerStats.forEach { item ->
				item.writeToParcel(parcel, flags)
			}
		}
		if (null == stats) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			stats.writeToParcel(parcel, flags)
		}
		if (null == team) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			team.writeToParcel(parcel, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<TeamStatsItem> {
			override fun createFromParcel(parcel: Parcel): TeamStatsItem {
				// presence flag, then the list size
				val playersExist = parcel.readInt()
				val players = if (playersExist == 0) null else {
					val playersCount = parcel.readInt()
					(0 until playersCount).mapTo(ArrayList<PlayerStat>(playersCount)) {
						PlayerStat.CREATOR.createFromParcel(parcel)
					}
				}

				val statsExists = parcel.readInt()
				val stats = if (statsExists == 0) null else {
					Stats.CREATOR.createFromParcel(parcel)
				}

				val teamExists = parcel.readInt()
				val team = if (teamExists == 0) null else {
					Team.CREATOR.createFromParcel(parcel)
				}

				return TeamStatsItem(players, stats, team)
			}

			override fun newArray(size: Int): Array<TeamStatsItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}

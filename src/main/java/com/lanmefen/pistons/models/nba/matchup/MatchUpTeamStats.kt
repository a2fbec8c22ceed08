package com.lanmefen.pistons.models.nba.matchup

import com.google.gson.annotations.SerializedName
import com.lanmefen.pistons.models.leaders.TeamLeaders

/**
 * One team's entry of MatchUpResponse: its season leaders and per-game averages. The averages are
 * display strings such as "112.3" or "47.1"; numbers in the JSON are read as their text.
 */
data class MatchUpTeamStats(

	@field:SerializedName("leaders")
	val leaders: TeamLeaders?,

	@field:SerializedName("pts")
	val pts: String?,

	@field:SerializedName("reb")
	val reb: String?,

	@field:SerializedName("stl")
	val stl: String?,

	@field:SerializedName("blk")
	val blk: String?,

	@field:SerializedName("fgp")
	val fgp: String?,

	@field:SerializedName("tpp")
	val tpp: String?,

	@field:SerializedName("ftp")
	val ftp: String?
)

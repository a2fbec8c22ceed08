/*
 * GameDetails holds one game's fields as parsed from JSON under the Gson names shown, and derives
 * display values from them: status flags, two formatted dates, a venue and city split of location,
 * and a flat period score grid. It also flattens itself into an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order with the same presence flags, so
 * a field added to one needs the matching step at the same position in the other. Nested
 * Broadcaster, Team and PeriodScore values are written inline by their own writeToParcel and read
 * back through their own CREATOR.
 */
package com.lanmefen.pistons.models.nba.game_details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanmefen.pistons.models.games.Broadcaster
import com.lanmefen.pistons.models.player.stats.Team
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Model for the JSON portion of game information
 */
data class GameDetails(@SerializedName("attendance") val attendance: Int?,
                       @SerializedName("broadcasters") val broadcasters: List<Broadcaster>?,
                       @SerializedName("clock") val clock: String?,
                       @SerializedName("date") val date: Long?,
                       @SerializedName("home_color") val homeColor: String?,
                       @SerializedName("home_record") val homeRecord: String?,
                       @SerializedName("home_score") val homeScore: Int?,
                       @SerializedName("home_team") val homeTeam: Team?,
                       @SerializedName("location") val location: String?,
                       @SerializedName("matchup_text") val matchupText: String?,
                       @SerializedName("nba_id") val nbaId: String?,
                       @SerializedName("period") val period: Int?,
                       @SerializedName("period_scores") val periodScores: List<PeriodScore>?,
                       @SerializedName("promotional_text") val promotionalText: String?,
                       @SerializedName("season_type") val seasonType: String?,
                       @SerializedName("start_date") val startDate: String?,
                       @SerializedName("start_time") val startTime: String?,
                       @SerializedName("status") val status: String?,
                       @SerializedName("status_text") val statusText: String?,
                       @SerializedName("tickets_url") val ticketsUrl: String?,
                       @SerializedName("visitor_color") val visitorColor: String?,
                       @SerializedName("visitor_record") val visitorRecord: String?,
                       @SerializedName("visitor_score") val visitorScore: Int?,
                       @SerializedName("visitor_team") val visitorTeam: Team?) : Parcelable {

    /**
     * True when the game is scheduled (status "1")
     */
    val isGameScheduled: Boolean
        get() = status == "1"

    /**
     * True when the game is in progress (status "2")
     */
    val isGameInProgress: Boolean
        get() = status == "2"

    /**
     * True when the game is completed (status "3")
     */
    val isGameCompleted: Boolean
        get() = status == "3"

    /**
     * Get the game date in milliseconds
     *
     * @return Date in milliseconds, converted from the date in seconds
     */
    val dateInMillisecond: Long?
        get() = date?.let { it * 1000 }

    /**
     * Get the game date for display. Format: EEEE, MMM d | h:mma z
     *
     * @return Game date (or the current date when missing) in String format
     */
    val dateToDisplay: String
        get() {
            // The date is held in seconds and dateInMillisecond scales it by 1000 (60 becomes
            // 60000). A missing date shows the current time rather than failing.
            val convertDate = Date(dateInMillisecond
                            ?: System.currentTimeMillis())
            // Locale.US keeps day and month names in English whatever the device language, and the
            // z pattern letter prints the zone set on the next line.
            val dateFormat = SimpleDateFormat("EEEE, MMM d | h:mma z", Locale.US)
            dateFormat.timeZone = TimeZone.getDefault()
            return dateFormat.format(convertDate)
        }

    // This uses the same seconds-to-milliseconds conversion and current-time fallback as
    // dateToDisplay, but the pattern puts the time first and then the full month name and a
    // four-digit year.
    val gameInformationDate: String
        get() {
            val convertDate = Date(dateInMillisecond
                    ?: System.currentTimeMillis())
            val dateFormat = SimpleDateFormat("h:mma - MMMM d, yyyy", Locale.US)
            dateFormat.timeZone = TimeZone.getDefault()
            return dateFormat.format(convertDate)
        }

    // This is true only when a home team is present and its abbr equals TEAM_ABBR, ignoring case.
    // A null homeTeam falls through to the run block and gives false.
    val isHomeGame: Boolean
        get() {
            return homeTeam?.let {
                it.abbr.equals(TEAM_ABBR, ignoreCase = true)
            } ?: kotlin.run {
                false
            }
        }

    /**
     * Get Venue name from the location
     *
     * @return Name of the Venue
     */
    val venueName: String
        get() {
            val oldLocation = location ?: return ""
            // The pattern keeps the text before the first comma, so "Arena, City, ST" gives
            // "Arena". A location with no comma does not match and is returned whole.
            return oldLocation.replace("^([^,]*)[,].*$".toRegex(), "$1")
        }

    /**
     * Get Venue city in a String
     *
     * @return Name of the city
     */
    val cityName: String
        get() {
            val oldLocation = location ?: return ""
            // The pattern keeps the text after the first comma, trimmed, so "Arena, City, ST"
            // gives "City, ST". A location with no comma does not match and is returned whole, not
            // empty.
            return oldLocation.replace("^[^,]*[,](.*$)".toRegex(), "$1").trim()
        }

    // The result is a flat list read in groups of three. Each used score adds its p, v and h as
    // strings, and a final "T" row holds the sums of v and h. For example, period 2 with v/h
    // values 20/25, 30/22 and 18/19 gives three rows: p, "20", "25"; p, "30", "22"; and "T", "50",
    // "47".
    val periodsAsStringArray: ArrayList<String>
        get() {
            val result = ArrayList<String>()
            var awayTotal = 0
            var homeTotal = 0
            // A null period counts as 0, and so does a zero period. Either way take(0) yields
            // nothing, and the list comes back empty with no "T" row. Scores past the current
            // period are ignored.
            val period = period ?: 0
            periodScores?.take(period)?.forEach {
                // Null entries become empty cells but add 0 to the totals, so every row keeps
                // three cells.
                result.add(it.p ?: "")
                result.add(it.v?.toString() ?: "")
                result.add(it.h?.toString() ?: "")
                awayTotal += it.v ?: 0
                homeTotal += it.h ?: 0
            }
            if (result.isNotEmpty()) {
                result.add("T")
                result.add(awayTotal.toString())
                result.add(homeTotal.toString())
            }
            return result
        }

    /**
     * There are no statuses for halftime, therefore it will
     * take the status and check against strings to determine if the game
     * is in halftime.
     *
     * @return True if the game is in halftime. False otherwise.
     */
    fun isHalftime() : Boolean {
        // Matched against status_text ignoring case: status itself only holds "1", "2" or "3".
        val halftimeString = arrayOf("halftime", "half time")
        // Lowercasing with Locale.US avoids locale-specific case rules. A null statusText stays
        // null and is not in the array, giving false. Only exact matches count, so "Halftime"
        // matches but "End of Halftime" does not.
        return statusText?.lowercase(Locale.US) in halftimeString
    }

    // Returning 0 declares that no file descriptors are in the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 0/1 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings skip the flag because writeString and readString carry null themselves. Only the
        // Int, Long, list and object fields get the flag.
        if (this.attendance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.attendance)
        }
        if (this.broadcasters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes after the flag so the reader knows how many Broadcaster records
            // follow. An empty list writes flag 1 and size 0 and is read back as an empty list,
            // not null.
            dest.writeInt(this.broadcasters.size)
            for (broadcaster in this.broadcasters) {
                broadcaster.writeToParcel(dest, flags)
            }
        }
        dest.writeString(this.clock)
        if (this.date == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.date)
        }
        dest.writeString(this.homeColor)
        dest.writeString(this.homeRecord)
        if (this.homeScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.homeScore)
        }
        if (this.homeTeam == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Team writes its fields inline with no header of its own. Team.CREATOR must read them
            // back at exactly this position in the stream.
            this.homeTeam.writeToParcel(dest, flags)
        }
        dest.writeString(this.location)
        dest.writeString(this.matchupText)
        dest.writeString(this.nbaId)
        if (this.period == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.period)
        }
        if (this.periodScores == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.periodScores.size)
            // Each PeriodScore is written inline in list order, and createFromParcel rebuilds the
            // list in that order.
            for (score in this.periodScores) {
                score.writeToParcel(dest, flags)
            }
        }
        dest.writeString(this.promotionalText)
        dest.writeString(this.seasonType)
        dest.writeString(this.startDate)
        dest.writeString(this.startTime)
        dest.writeString(this.status)
        dest.writeString(this.statusText)
        dest.writeString(this.ticketsUrl)
        dest.writeString(this.visitorColor)
        dest.writeString(this.visitorRecord)
        if (this.visitorScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.visitorScore)
        }
        if (this.visitorTeam == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.visitorTeam.writeToParcel(dest, flags)
        }
    }

    companion object {
        /**
         * The home-team abbreviation that isHomeGame compares against.
         */
        private const val TEAM_ABBR = "DET"

        @JvmField
        val CREATOR: Parcelable.Creator<GameDetails> = object : Parcelable.Creator<GameDetails> {
            override fun createFromParcel(source: Parcel): GameDetails {
                // Every flag must be read even when it is 0, or all later reads shift. A 0 flag
                // means null, and any other value means the payload follows.
                val attendance = if (source.readInt() == 0) null else source.readInt()
                val broadcasters = if (source.readInt() == 0) {
                    null
                } else {
                    // The size is read only when the flag is non-zero. Each loop pass consumes
                    // exactly one Broadcaster record.
                    val size = source.readInt()
                    val list = ArrayList<Broadcaster>(size)
                    for (i in 0 until size) {
                        list.add(Broadcaster.CREATOR.createFromParcel(source))
                    }
                    list
                }
                val clock = source.readString()
                // Date is written with writeLong, so it must be read with readLong. Reading it as
                // an int would misalign every later field.
                val date = if (source.readInt() == 0) null else source.readLong()
                val homeColor = source.readString()
                val homeRecord = source.readString()
                val homeScore = if (source.readInt() == 0) null else source.readInt()
                val homeTeam = if (source.readInt() == 0) null else Team.CREATOR.createFromParcel(source)
                val location = source.readString()
                val matchupText = source.readString()
                val nbaId = source.readString()
                val period = if (source.readInt() == 0) null else source.readInt()
                val periodScores = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<PeriodScore>(size)
                    for (i in 0 until size) {
                        list.add(PeriodScore.CREATOR.createFromParcel(source))
                    }
                    list
                }
                val promotionalText = source.readString()
                val seasonType = source.readString()
                val startDate = source.readString()
                val startTime = source.readString()
                // Status strings are restored as they are, so isGameScheduled, isGameInProgress
                // and isGameCompleted give the same answers after the round trip.
                val status = source.readString()
                val statusText = source.readString()
                val ticketsUrl = source.readString()
                val visitorColor = source.readString()
                val visitorRecord = source.readString()
                val visitorScore = if (source.readInt() == 0) null else source.readInt()
                val visitorTeam = if (source.readInt() == 0) null else Team.CREATOR.createFromParcel(source)
                // The arguments are positional and must follow the constructor's parameter order,
                // not the read order. Here the two orders happen to be the same.
                return GameDetails(attendance, broadcasters, clock, date, homeColor, homeRecord, homeScore,
                        homeTeam, location, matchupText, nbaId, period, periodScores, promotionalText, seasonType,
                        startDate, startTime, status, statusText, ticketsUrl, visitorColor, visitorRecord,
                        visitorScore, visitorTeam)
            }

            // The array comes back with every slot null, for the framework to fill when it reads
            // arrays of GameDetails.
            override fun newArray(size: Int): Array<GameDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one game parsed from JSON by Gson through the SerializedName keys, plus two mutable
 * display fields. Getters derive values from the raw fields on each read: epoch seconds become
 * milliseconds and then date keys, the team codes decide home or away, and the status codes and
 * scores decide the game state and result. The object can travel in a Parcel, and createFromParcel
 * must read values in exactly the order writeToParcel writes them.
 */
package com.lanmefen.pistons.models.games

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Model class representing a game
 */
data class Game(
    @SerializedName("broadcasters")
    val broadcasters: List<Broadcaster>?,
    @SerializedName("date")
    val date: Long?,
    @SerializedName("home_record")
    val homeRecord: String?,
    @SerializedName("home_score")
    val homeScore: String?,
    @SerializedName("home_team")
    val homeTeam: String?,
    @SerializedName("matchup_text")
    val matchupText: String?,
    @SerializedName("nba_id")
    val nbaId: String?,
    @SerializedName("promotional_text")
    val promotionalText: String?,
    @SerializedName("season_type")
    val seasonType: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("start_time")
    val startTime: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("ticketmaster_event_id")
    val ticketmasterEventId: String?,
    @SerializedName("tickets_url")
    val ticketsUrl: String?,
    @SerializedName("visitor_record")
    val visitorRecord: String?,
    @SerializedName("visitor_score")
    val visitorScore: String?,
    @SerializedName("visitor_team")
    val visitorTeam: String?,
    @SerializedName("home_team_full_name")
    val homeTeamFullName: String?,
    @SerializedName("visitor_team_full_name")
    val visitorTeamFullName: String?,
    var broadcastersString: String?,
    var formattedShortDate: String?
) : Parcelable {

    /**
     * Returns the year and month of the game as a key
     */
    fun getDateKey(): String {
        // A missing date gives an empty key. Otherwise the millis are formatted in the device's
        // default time zone, so the month key follows the local calendar and not UTC.
        val millis = dateInMillisecond ?: return ""
        // A new SimpleDateFormat is built on each call because that class keeps mutable state and
        // is not thread-safe.
        val format = SimpleDateFormat("yyyy-MM", Locale.US)
        format.timeZone = TimeZone.getDefault()
        return format.format(Date(millis))
    }

    /**
     * Returns the day of the game as a key
     */
    @SuppressLint("SimpleDateFormat")
    fun getCalendarKey(): String {
        val millis = dateInMillisecond ?: return ""
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        format.timeZone = TimeZone.getDefault()
        return format.format(Date(millis))
    }

    /**
     * Returns the game date in milliseconds
     */
    val dateInMillisecond: Long?
        get() {
            // date holds epoch seconds and is scaled to milliseconds, so 1,500 becomes 1,500,000.
            // A null date stays null.
            return date?.times(1000)
        }

    /**
     * Returns true if detroit pistons play at home
     */
    val isHomeGame: Boolean
        get() {
            // The comparison ignores case, so "det" also counts. A null homeTeam gives false, so
            // the game is treated as away.
            return homeTeam?.equals("DET", ignoreCase = true) ?: false
        }

    /**
     * Returns true if the game is scheduled
     */
    val isGameScheduled: Boolean
        get() {
            // Status is compared as text. A null status or any value other than "1", "2" or "3"
            // makes all three state checks false.
            return status == "1"
        }

    /**
     * Returns true if the game is in progress
     */
    val isGameInProgress: Boolean
        get() {
            return status == "2"
        }

    /**
     * Returns true if the game is already complete
     */
    val isGameCompleted: Boolean
        get() {
            return status == "3"
        }

    /**
     * Returns the abbreviated name of the opposing team
     */
    val opponentAbbr: String?
        get() {
            // Whichever side is not the home side is the opponent. When homeTeam is null,
            // isHomeGame is false and this returns that null homeTeam.
            return if (isHomeGame) visitorTeam else homeTeam
        }

    /**
     * Returns true if detroit pistons won
     */
    fun isWonGame(): Boolean {
        return didTeamWon()
    }

    private fun didTeamWon(): Boolean {
        if (isHomeGame) {
            // Scores are parsed with toInt, so they must hold integer text, and a null score
            // counts as 0. For a home game with "102" against "99" this returns true; with "99"
            // against "99" both branches fall through to false.
            if ((homeScore?.toInt() ?: 0) > (visitorScore?.toInt() ?: 0)) {
                return true
            }
        } else {
            if ((visitorScore?.toInt() ?: 0) > (homeScore?.toInt() ?: 0)) {
                return true
            }
        }
        return false
    }

    /**
     * Compares all fields except formattedShortDate
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and any object that is not exactly a Game before
        // the cast below.
        if (javaClass != other?.javaClass) return false

        other as Game

        // List equality compares the Broadcaster elements pairwise in order, using their own
        // equals.
        if (broadcasters != other.broadcasters) return false
        if (date != other.date) return false
        if (homeRecord != other.homeRecord) return false
        if (homeScore != other.homeScore) return false
        if (homeTeam != other.homeTeam) return false
        if (matchupText != other.matchupText) return false
        if (nbaId != other.nbaId) return false
        if (promotionalText != other.promotionalText) return false
        if (seasonType != other.seasonType) return false
        if (startDate != other.startDate) return false
        if (startTime != other.startTime) return false
        if (status != other.status) return false
        if (ticketmasterEventId != other.ticketmasterEventId) return false
        if (ticketsUrl != other.ticketsUrl) return false
        if (visitorRecord != other.visitorRecord) return false
        if (visitorScore != other.visitorScore) return false
        if (visitorTeam != other.visitorTeam) return false
        if (homeTeamFullName != other.homeTeamFullName) return false
        if (visitorTeamFullName != other.visitorTeamFullName) return false
        if (broadcastersString != other.broadcastersString) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, leaving out formattedShortDate.
        return listOf(
            broadcasters, date, homeRecord, homeScore, homeTeam, matchupText, nbaId,
            promotionalText, seasonType, startDate, startTime, status, ticketmasterEventId,
            ticketsUrl, visitorRecord, visitorScore, visitorTeam, homeTeamFullName,
            visitorTeamFullName, broadcastersString
        ).hashCode()
    }


    /**
     * Returning 0 tells the platform the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 or 1 flag marks a null list. For a present list the flag is followed by its size and
        // then each Broadcaster, so createFromParcel can tell an empty list from a null one.
        if (broadcasters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(broadcasters.size)
            broadcasters.forEach { it.writeToParcel(parcel, flags) }
        }
        // writeLong cannot carry null, so a presence flag comes before the value.
        if (date == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(date)
        }
        // writeString accepts null strings. These writes follow the constructor parameter order,
        // which is the order the reads in createFromParcel assume.
        parcel.writeString(homeRecord)
        parcel.writeString(homeScore)
        parcel.writeString(homeTeam)
        parcel.writeString(matchupText)
        parcel.writeString(nbaId)
        parcel.writeString(promotionalText)
        parcel.writeString(seasonType)
        parcel.writeString(startDate)
        parcel.writeString(startTime)
        parcel.writeString(status)
        parcel.writeString(ticketmasterEventId)
        parcel.writeString(ticketsUrl)
        parcel.writeString(visitorRecord)
        parcel.writeString(visitorScore)
        parcel.writeString(visitorTeam)
        parcel.writeString(homeTeamFullName)
        parcel.writeString(visitorTeamFullName)
        parcel.writeString(broadcastersString)
        parcel.writeString(formattedShortDate)
    }

    /**
     * Naming the companion CREATOR gives Game the static CREATOR field that the Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<Game> {
        override fun createFromParcel(parcel: Parcel): Game {
            // The list is read inside a lambda. It runs when invoked as the first constructor
            // argument, so it still reads before the date flag.
            val broadcasterss = {
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // List(size) calls createFromParcel once per index, in order, and consumes
                    // each Broadcaster's bytes one after another.
                    List(size) { Broadcaster.CREATOR.createFromParcel(parcel) }
                }
            }
            // Kotlin evaluates arguments left to right, so each read takes the next value in write
            // order. formattedShortDate is written last and is read last.
            return Game(broadcasterss(), if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Game?> {
            // The platform fills this array, so its slots start out null.
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one game's live-score record, mapped from JSON field names by Gson and passed between
 * Android components as a Parcelable. Derived properties read the nested LiveScore status text to
 * tell whether the game is over, at a break or started, and to build a readable period label.
 * gameCalendar parses gameDateTime as UTC, and timeRemainingSinceNow uses it to format a
 * countdown. writeToParcel and CREATOR must stay in the same field order, because Parcel values
 * are read back by position, not by name.
 */
package com.lanmefen.pistons.models.livescore

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

data class LiveScoreData(
    @SerializedName("conferenceStatus")
    val conferenceStatus: String?,

    @SerializedName("gameDateTime")
    val gameDateTime: String?,

    @SerializedName("gameId")
    val gameId: String?,

    @SerializedName("homeClub")
    val homeClub: Club?,

    @SerializedName("listenLive")
    val listenLive: String?,

    @SerializedName("liveScore")
    val liveScore: LiveScore?,

    @SerializedName("messageQueueTopicPath")
    val messageQueueTopicPath: String?,

    @SerializedName("stadiumInfo")
    val stadiumInfo: String?,

    @SerializedName("success")
    val success: Boolean?,

    @SerializedName("visitClub")
    val visitClub: Club?
) : Parcelable {

    // Nullable values are written with a leading 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel field for field, or
        // every later value is read from the wrong slot.
        out.writeString(conferenceStatus)
        out.writeString(gameDateTime)
        out.writeString(gameId)
        if (homeClub == null) out.writeInt(0) else {
            out.writeInt(1)
            homeClub.writeToParcel(out, flags)
        }
        out.writeString(listenLive)
        if (liveScore == null) out.writeInt(0) else {
            out.writeInt(1)
            liveScore.writeToParcel(out, flags)
        }
        out.writeString(messageQueueTopicPath)
        out.writeString(stadiumInfo)
        // A non-null Boolean takes two ints: the presence flag, then 1 for true or 0 for false.
        if (success == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (success) 1 else 0)
        }
        if (visitClub == null) out.writeInt(0) else {
            out.writeInt(1)
            visitClub.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The match is exact and ignores case, so "Final" counts and "Final OT" does not. A null
     * status becomes contains(null), which is false.
     */
    val isEndGame: Boolean
        get() = listOf("fulltimepens", "end", "fulltime", "final")
            .contains(liveScore?.gameStatusText?.lowercase(Locale.US))

    /**
     * Any status starting with "end of" counts, so "End of 1st Qtr" is true as well as "Halftime".
     */
    val isHalftime: Boolean
        get() = liveScore?.gameStatusText?.lowercase(Locale.US)
            ?.startsWith("end of") == true
                || listOf("halftime", "half time")
            .contains(liveScore?.gameStatusText?.lowercase(Locale.US))

    /**
     * A status of "2nd Qtr" becomes "2nd Quarter". A missing status gives an empty string.
     */
    val quarter: String
        get() = liveScore?.gameStatusText?.replace("Qtr", "Quarter")
            ?.replace("qtr", "Quarter") ?: ""

    /**
     * A null quarterNumber gives false. Any non-null value other than "GameNotStarted" counts as
     * started.
     */
    val isGameStarted: Boolean
        get() = liveScore?.quarterNumber?.equals("GameNotStarted",
            ignoreCase = true)?.not() ?: false

    // Tries both known server formats, falling back to the current time.
    val gameCalendar: Date
        get() {
            val timeZone = TimeZone.getTimeZone("UTC")
            var calendar: Date? = null
            try {
                // The first format expects a dash-separated date with fractional seconds. A parse
                // failure is logged and leaves the value null, so the slash-separated format is
                // tried next.
                calendar = gameDateTime?.let {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US)
                        .apply { this.timeZone = timeZone }
                        .parse(it)
                }
            } catch (e: Exception) {
                calendar = null
                e.printStackTrace()
            }
            if (calendar == null) {
                try {
                    calendar = gameDateTime?.let {
                        SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
                            .apply { this.timeZone = timeZone }
                            .parse(it)
                    }
                } catch (e: Exception) {
                    calendar = null
                    e.printStackTrace()
                }
            }
            // Falling back to now makes timeRemainingSinceNow read "00:00" for missing or
            // unparseable times.
            if (calendar == null) calendar = Calendar.getInstance().time
            return calendar!!
        }

    /**
     * The home-game check is a case-insensitive comparison of the home club's abbreviation with
     * "DET". A missing club or abbreviation gives false.
     */
    val isHomeGame: Boolean
        get() = homeClub?.teamAbbr?.equals("DET", ignoreCase = true) ?: false

    val timeRemainingSinceNow: String
        get() {
            val difference = Calendar.getInstance().time.let {
                gameCalendar.time - it.time
            }
            // Past start times are clamped to zero. For 5,400,000 ms left, the hours are 1 and the
            // minutes are 90 - 60 = 30, giving "01:30".
            val value = Math.max(0L, difference)
            return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(value),
                TimeUnit.MILLISECONDS.toMinutes(value) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(value)))
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveScoreData> = object : Parcelable.Creator<LiveScoreData> {
            // Each presence int is consumed before its nested object or Boolean is read, mirroring
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel): LiveScoreData {
                return LiveScoreData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Club.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else LiveScore.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else Club.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<LiveScoreData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

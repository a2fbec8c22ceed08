/*
 * Holds one calendar cell: a date with a 0-based Calendar month, the games on that date, and
 * selected and hidden flags, passed between views as a Parcelable. Equality and hash use only the
 * date, so a copy with different flags or games still matches the original. The values used for
 * drawing are taken from the first game when the object is built.
 */
package com.lanmefen.pistons.widgets.calendar

import android.os.Parcel
import android.os.Parcelable
import com.lanmefen.pistons.extensions.getTeamLogo
import com.lanmefen.pistons.models.games.Game
import java.util.Calendar

class Day(
        val day: Int,
        val month: Int,
        val year: Int,
        val events: List<Game>? = null,
        var selected: Boolean,
        val hidden: Boolean = false
) : Parcelable {

    /**
     * Takes the day of month, month and year from the Calendar and drops its time of day.
     */
    constructor(date: Calendar, events: List<Game>? = null, selected: Boolean = false, hidden: Boolean = false) : this(
        date.get(Calendar.DATE),
        date.get(Calendar.MONTH),
        date.get(Calendar.YEAR),
        events,
        selected,
        hidden
    )

    /**
     * The events list itself is shared with the source, not copied.
     */
    constructor(d : Day) :  this(d.day,d.month,d.year,d.events,d.selected,d.hidden)


    val hasEvent: Boolean = events?.isNotEmpty() == true
    /**
     * Picks the opponent in the first game: the visitor team for a home game, the home team
     * otherwise. Computed once at construction.
     */
    val logoDrawableId: Int =
       events?.firstOrNull()?.run { if (isHomeGame) visitorTeam else homeTeam }
            .getTeamLogo()

    val homeTeam: String = events?.getOrNull(0)?.homeTeam ?: ""
    val game: Game? = events?.getOrNull(0)

    /**
     * Compares the date only, so MonthLayout can match a parceled copy against its own cell.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Day

        if (day != other.day) return false
        if (month != other.month) return false
        if (year != other.year) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: day 5 and month 2 give 31 * (31 * 5 + 2) + year = 4867 + year.
        var result = day
        result = 31 * result + month
        result = 31 * result + year
        return result
    }

    override fun toString() = "Day: $day-$month-$year"

    /**
     * Writes day, month, year, a 0/1 flag for the events list, then the list's size and each game,
     * then selected and hidden as 0/1; createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(day)
        parcel.writeInt(month)
        parcel.writeInt(year)
        if (events == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(events.size)
            for (game in events) {
                game.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (hidden) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Day> {
        override fun createFromParcel(parcel: Parcel): Day {
            val day = parcel.readInt()
            val month = parcel.readInt()
            val year = parcel.readInt()
            // A leading 0 marks a missing event list, otherwise the size and the games follow
            val events = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Game>(size).apply {
                    for (i in 0 until size) {
                        add(Game.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Any non-zero int reads as true.
            val selected = parcel.readInt() != 0
            val hidden = parcel.readInt() != 0
            return Day(day, month, year, events, selected, hidden)
        }

        override fun newArray(size: Int): Array<Day?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one player's profile, as filled in by Gson from JSON keys of the same names, and passes it
 * between Android components as a Parcelable. Two read-only helpers turn the raw date of birth and
 * college strings into display text, returning "" rather than null. Parceling is positional:
 * writeToParcel writes the 24 strings in constructor order and CREATOR.createFromParcel reads them
 * back in that same order, so adding, removing or reordering a property means changing both lists
 * together.
 */
package com.lanmefen.pistons.models.player

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Every property is a nullable String, so a missing or null JSON value is carried as null and each
 * caller has to handle it.
 */
data class PlayerV2(
    @SerializedName("age")
    val age: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("college")
    val college: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("countryAbbrev")
    val countryAbbrev: String?,
    @SerializedName("dob")
    val dob: String?,
    @SerializedName("facebookProfileUrl")
    val facebookProfileUrl: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("height")
    val height: String?,
    @SerializedName("instragramProfileUrl")
    val instragramProfileUrl: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("playerNumber")
    val playerNumber: String?,
    @SerializedName("playerPositionDescription")
    val playerPositionDescription: String?,
    @SerializedName("profileBioDesc")
    val profileBioDesc: String?,
    @SerializedName("profileId")
    val profileId: String?,
    @SerializedName("profileImagePath")
    val profileImagePath: String?,
    @SerializedName("profileLocation")
    val profileLocation: String?,
    @SerializedName("profileName")
    val profileName: String?,
    @SerializedName("snapChatProfileUrl")
    val snapChatProfileUrl: String?,
    @SerializedName("sportsTeamId")
    val sportsTeamId: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("thumbnailImageNameV2")
    val thumbnailImageNameV2: String?,
    @SerializedName("twitterProfileUrl")
    val twitterProfileUrl: String?,
    @SerializedName("weight")
    val weight: String?
) : Parcelable {

    // Converts a "yyyy-MM-dd" UTC date into "MM/dd/yyyy", or "" when missing or unparsable.
    fun getFormattedDob(): String {
        val dob = dob ?: return ""
        val inputTimeZone = TimeZone.getTimeZone("UTC")
        // Only a failure to parse lands in the catch and becomes null. The parser is lenient and
        // reads just a leading match, so "1990-13-01" rolls over to 01/01/1991 and
        // "1990-05-04T10:00" still parses.
        val date: Date? = try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // Both formats use UTC so the calendar day survives. "1990-05-04" parses to midnight
            // UTC and prints "05/04/1990", while formatting in a zone west of UTC would print
            // 05/03.
            inputFormat.timeZone = inputTimeZone
            inputFormat.parse(dob)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (date == null) {
            return ""
        }
        // Locale.US keeps the output digits and separators ASCII whatever the device locale is.
        val outputFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        outputFormat.timeZone = TimeZone.getTimeZone("UTC")
        return outputFormat.format(date)
    }

    // Turns "A/B" into "A / B"; any other college is kept as it is, and a missing one yields "".
    fun getFormattedCollege(): String {
        // Both empty halves are allowed, so "/" alone matches and becomes " / ".
        val collegeWithSubTypesRegex = "([^/]*)/([^/]*)".toRegex()
        // A null college becomes "", which has no slash, so the method returns "".
        val college = college ?: ""
        // The whole string must hold exactly one "/". "Duke/UNC" gives "Duke / UNC", while
        // "A/B/C" and "Duke" stay as they are.
        return if (collegeWithSubTypesRegex.matches(college)) {
            college.replace(collegeWithSubTypesRegex, "$1 / $2")
        } else {
            college
        }
    }

    // writeString takes null, so absent fields round-trip as null. The order here must match the
    // reads in createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(age)
        parcel.writeString(city)
        parcel.writeString(college)
        parcel.writeString(country)
        parcel.writeString(countryAbbrev)
        parcel.writeString(dob)
        parcel.writeString(facebookProfileUrl)
        parcel.writeString(firstName)
        parcel.writeString(height)
        parcel.writeString(instragramProfileUrl)
        parcel.writeString(lastName)
        parcel.writeString(playerNumber)
        parcel.writeString(playerPositionDescription)
        parcel.writeString(profileBioDesc)
        parcel.writeString(profileId)
        parcel.writeString(profileImagePath)
        parcel.writeString(profileLocation)
        parcel.writeString(profileName)
        parcel.writeString(snapChatProfileUrl)
        parcel.writeString(sportsTeamId)
        parcel.writeString(state)
        parcel.writeString(thumbnailImageNameV2)
        parcel.writeString(twitterProfileUrl)
        parcel.writeString(weight)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // to rebuild parceled instances.
    companion object CREATOR : Parcelable.Creator<PlayerV2> {
        override fun createFromParcel(parcel: Parcel): PlayerV2 {
            // There are 24 positional reads, each feeding the constructor parameter in the order
            // writeToParcel wrote them.
            return PlayerV2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<PlayerV2?> {
            return arrayOfNulls(size)
        }
    }
}

package com.lanmefen.pistons.extensions

import android.annotation.SuppressLint
import android.graphics.Color
import android.webkit.MimeTypeMap
import androidx.annotation.DrawableRes
import com.lanmefen.pistons.R
import java.util.Locale

/**
 * A fixed locale keeps case mapping the same on every device.
 */
fun String.toUpperCaseUS(): String = this.uppercase(Locale.US)

fun String.toLowerCaseUS(): String = this.lowercase(Locale.US)

/** capital first letter of all words in a given string **/
@SuppressLint("DefaultLocale")
fun String.capitalFirstLetters(): String {
    // Splitting on single spaces keeps empty words, so inner runs of spaces survive: "a  b" gives
    // "A  B".
    return lowercase(Locale.US)
        .trim()
        .split(" ")
        .map { it.replaceFirstChar { earlier -> earlier.uppercase() } }
        .joinToString(" ")
}

/** First names reduced to initials before the last name, e.g. "J. Smith". **/
fun shortFullName(firstName: String?, lastName: String?): String =
    "${firstName?.split(" ")?.filter { it.isNotEmpty() }?.joinToString(" ") { "${it.first()}." } ?: ""} ${lastName ?: ""}"

@DrawableRes
fun String?.getTeamLogo(): Int {
    // Matching ignores case. Null or an unknown code returns 0, which is not a drawable id.
    return when (this?.lowercase(Locale.US)) {
        "atl" -> R.drawable.hawks
        "bkn" -> R.drawable.nets
        "bos" -> R.drawable.celtics
        "cha" -> R.drawable.hornets
        "chi" -> R.drawable.bulls
        "cle" -> R.drawable.cavs
        "dal" -> R.drawable.mavericks
        "den" -> R.drawable.nuggets
        "det" -> R.drawable.pistons
        "gsw" -> R.drawable.warriors
        "hou" -> R.drawable.rockets
        "ind" -> R.drawable.pacers
        "lac" -> R.drawable.clippers
        "lal" -> R.drawable.lakers
        "mem" -> R.drawable.grizzlies
        "mia" -> R.drawable.heat
        "mil" -> R.drawable.bucks
        "min" -> R.drawable.timberwolves
        "nop" -> R.drawable.pelicans
        "nyk" -> R.drawable.knicks
        "okc" -> R.drawable.thunder
        "orl" -> R.drawable.magic
        "phi" -> R.drawable.seven_sixers
        "phx" -> R.drawable.suns
        "por" -> R.drawable.blazers
        "sac" -> R.drawable.kings
        "sas" -> R.drawable.spurs
        "tor" -> R.drawable.raptors
        "uta" -> R.drawable.jazz
        "was" -> R.drawable.wizards
        "chn" -> R.drawable.china
        "cro" -> R.drawable.croatia
        "mac" -> R.drawable.ic_logo_mhbc
        "nzb" -> R.drawable.ic_breakers2
        else -> 0
    }
}

/**
 * Same as getTeamLogo: the drawable of a team abbreviation, or 0 for an unknown one. The getter
 * gets its own JVM name because the default one, getTeamLogo(String), is taken by the function
 * above.
 */
@get:DrawableRes
@get:JvmName("teamLogoOf")
val String.teamLogo: Int
    get() = getTeamLogo()

/**
 * The colour int of a text such as "#C8102E", or null when Color.parseColor rejects it.
 */
fun String.parseColorOrNull(): Int? = runCatching { Color.parseColor(this) }.getOrNull()

fun String.asNbaUrl(): String =
    if (this.isEmpty()) this
    else if (!this.startsWith("http")) "https://nba.com$this" else this

/**
 * Any text that does not parse as a double returns defValue.
 */
fun String.toDoubleSecure(defValue: Double): Double = runCatching { this.toDouble() }.getOrElse { defValue }

/**
 * Tries to get the most likely extension directly.
 */
fun String.getExtensionFromMimeType(): String? {
    // Returns null when the MIME type is not known.
    return MimeTypeMap.getSingleton().getExtensionFromMimeType(this)
}

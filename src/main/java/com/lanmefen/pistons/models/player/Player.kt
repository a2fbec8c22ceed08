/*
 * Player data model whose fields Gson fills from JSON using the snake_case keys in its
 * annotations. Android can move it between components as a Parcelable: writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. profileId is the only non-string field and is stored as a presence flag
 * followed by its value. formattedHeight and formattedPlayerPosition build display strings from
 * the raw height and position text.
 */
package com.lanmefen.pistons.models.player

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

@Suppress("CanBeParameter")
data class Player(
  @SerializedName("banner_image_url") val bannerImageUrl: String?,
  @SerializedName("facebook_profile_url") val facebookProfileUrl: String?,
  @SerializedName("first_name") val firstName: String?,
  @SerializedName("height") val height: String?,
  @SerializedName("instagram_profile_url") val instagramProfileUrl: String?,
  @SerializedName("last_name") val lastName: String?,
  @SerializedName("league_player_id") val leaguePlayerId: String?,
  @SerializedName("player_number") val playerNumber: String?,
  @SerializedName("player_position") val playerPosition: String?,
  @SerializedName("player_position_description") val playerPositionDescription: String?,
  @SerializedName("profile_bio_desc") val profileBioDesc: String?,
  @SerializedName("profile_id") val profileId: Int?,
  @SerializedName("profile_image_path") val profileImagePath: String?,
  @SerializedName("profile_name") val profileName: String?,
  @SerializedName("snapchat_profile_url") val snapchatProfileUrl: String?,
  @SerializedName("sports_team_id") val sportsTeamId: String?,
  @SerializedName("spotify_url") val spotifyUrl: String?,
  @SerializedName("thumbnail_image_name_v2") val thumbnailImageNameV2: String?,
  @SerializedName("twitter_profile_url") val twitterProfileUrl: String?,
  @SerializedName("weight") val weight: String?,
  @SerializedName("years_of_experience") val yearsInNba: String?
): Parcelable {

  /**
   * Computed once when the object is built, by joining the two name fields with one space.
   */
  val fullName: String = "$firstName $lastName"

  /**
   * Each read must line up with a write in writeToParcel, so adding, removing or moving a field
   * means changing both in the same way.
   */
  constructor(parcel: Parcel) : this(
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
          // presence flag, then the value when present
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
  ) {
  }

  /**
   * A height of "6 3" splits into "6" and "3", which become "6'" and "3\"" and join to "6'3\"".
   */
  val formattedHeight: String
    get() {
      // ex: 6'3"
      val parts = height?.split(' ') // ex: 6 3
      val feet = parts?.getOrNull(0)?.plus("'") // ex: 6'
      // The triple-quoted raw string holds a single double-quote mark, so no escaping is needed.
      val inches = parts?.getOrNull(1)?.plus(""""""") // ex: 3"
      return feet + inches
    }

  /**
   * Returns "" when there is no description; otherwise " GUARD " is lowercased and trimmed to
   * "guard", then shown as "Guard".
   */
  val formattedPlayerPosition: String
    get() {
      // E.G. from "FORWARD CENTER" to "Forward Center"
      val parts = playerPositionDescription?.lowercase(Locale.US)?.trim()?.split(' ')
              ?: return ""
      return parts.map {
        // Two spaces in a row leave an empty piece after the split; it is kept as it is, so the
        // joined text keeps both spaces.
        if (it.isNotEmpty()) {
          it.substring(0, 1).uppercase(Locale.ROOT) +
                  it.substring(1)
        } else it
      }.joinToString(" ")
    }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(bannerImageUrl)
    parcel.writeString(facebookProfileUrl)
    parcel.writeString(firstName)
    parcel.writeString(height)
    parcel.writeString(instagramProfileUrl)
    parcel.writeString(lastName)
    parcel.writeString(leaguePlayerId)
    parcel.writeString(playerNumber)
    parcel.writeString(playerPosition)
    parcel.writeString(playerPositionDescription)
    parcel.writeString(profileBioDesc)
    // Writes 0 for null, or 1 followed by the value, which is the form the constructor's readInt
    // check expects; because profileId is a val, the compiler smart-casts it to Int inside the
    // else branch.
    if (profileId == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(profileId)
    }
    parcel.writeString(profileImagePath)
    parcel.writeString(profileName)
    parcel.writeString(snapchatProfileUrl)
    parcel.writeString(sportsTeamId)
    parcel.writeString(spotifyUrl)
    parcel.writeString(thumbnailImageNameV2)
    parcel.writeString(twitterProfileUrl)
    parcel.writeString(weight)
    parcel.writeString(yearsInNba)
  }

  /**
   * 0 means the parcel carries no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Player> {
      override fun createFromParcel(parcel: Parcel): Player {
        return Player(parcel)
      }

      // Every slot starts as null until the caller fills it.
      override fun newArray(size: Int): Array<Player?> {
        return arrayOfNulls(size)
      }
    }
  }

}

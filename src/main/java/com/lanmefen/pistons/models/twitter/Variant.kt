/*
 * Gson-mapped, parcelable video encoding entry, and Status passes the first variant's url into the
 * home cell.
 */
package com.lanmefen.pistons.models.twitter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Variant(
    @SerializedName("bitrate") val bitrate: Int?,
    @SerializedName("content_type") val contentType: String?,
    @SerializedName("url") val url: String?
) : Parcelable

/*
 * Gson-mapped, parcelable tweet that derives display values and packs them into a
 * CellHomeData.Twitter cell. Image URL, ratio and the quote flag all come from getImageMedia,
 * which prefers the retweeted status' first media, and text likewise prefers non-blank retweet
 * text. The timestamp is parsed in UTC into a relative string, and missing or unparseable values
 * fall back to empty strings.
 */
package com.lanmefen.pistons.models.twitter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanmefen.pistons.extensions.timeAgoFormat
import com.lanmefen.pistons.models.sealed.CellHomeData
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Parcelize
data class Status(
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("entities") val entities: Entities?,
    @SerializedName("extended_entities") val extendedEntities: ExtendedEntities?,
    @SerializedName("full_text") val text: String?,
    @SerializedName("id") val id: Long?,
    @SerializedName("id_str") val idStr: String?,
    @SerializedName("is_quote_status") val isQuoteStatus: Boolean?,
    @SerializedName("metadata") val metadata: Metadata?,
    @SerializedName("retweeted_status") val retweetedStatus: Status?
) : Parcelable {

    /**
     * Empty when neither status has media, which makes showQuotes true.
     */
    fun getImage(): String = getImageMedia()?.mediaUrlHttps ?: ""

    val showQuotes: Boolean
        get() = getImage().isBlank()

    // Prefers the retweeted status' first media over this status' own
    fun getImageMedia(): Media? =
        retweetedStatus?.extendedEntities?.media?.firstOrNull()
            ?: extendedEntities?.media?.firstOrNull()

    fun getImageRatio(): String {
        val img = getImageMedia()
        // Ratio comes from the large size, so w=1200 and h=675 give "h,1200:675", and it is empty
        // if either side is missing.
        return if (img?.sizes?.large?.h != null && img.sizes?.large?.w != null) {
            "h,${img.sizes?.large?.w}:${img.sizes?.large?.h}"
        } else {
            ""
        }
    }

    fun getFormattedPublishedDate(): String {
        return createdAt?.let { timestamp ->
            var date: Date? = null
            val utc = TimeZone.getTimeZone("UTC")
            try {
                // The pattern uses English day and month names, hence Locale.US, and a parse
                // failure leaves date null so the result is empty.
                val formatter = SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.US)
                formatter.timeZone = utc
                date = formatter.parse(timestamp)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            date?.time?.timeAgoFormat()
        } ?: ""
    }

    fun getUrl(): String {
        // Unlike getImageMedia, this reads only this status' own media, never the retweet's.
        return extendedEntities?.media?.firstOrNull()?.url ?: ""
    }

    fun getTweetText(): String? =
        retweetedStatus?.text?.takeIf { it.isNotBlank() } ?: text

    /**
     * The last argument is the first video variant's URL from this status' first media, or null
     * when absent.
     */
    fun toTwitterCellData() = CellHomeData.Twitter(
        idStr ?: "",
        getFormattedPublishedDate(),
        getTweetText() ?: "",
        getImage(),
        getImageRatio(),
        showQuotes,
        getUrl(),
        extendedEntities?.media?.firstOrNull()?.videoInfo?.variants?.firstOrNull()?.url
    )
}

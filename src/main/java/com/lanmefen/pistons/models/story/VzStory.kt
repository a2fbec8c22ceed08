/*
 * Holds one story as Gson reads it from the API's snake_case fields, and can be passed between
 * Android components as a Parcelable. toMediaModel turns it into a MediaModel using two derived
 * properties, mediaType and publishedDate, which are recomputed on every access from contentType
 * and storyPubDate. Dates are parsed as UTC but shown in the device's default time zone.
 */
package com.lanmefen.pistons.models.story

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanmefen.pistons.models.enums.MediaType
import com.lanmefen.pistons.models.media.MediaModel
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor;
 * fields missing from the JSON keep these defaults.
 */
@Parcelize
data class VzStory(
    @SerializedName("audio_content_url") val audioContentUrl: String? = null,
    @SerializedName("category_name") val categoryName: String? = null,
    @SerializedName("content_type") var contentType: String = "",
    @SerializedName("emkit_api_key") val emkitApiKey: String? = null,
    @SerializedName("photo_url") val photoUrl: String? = null,

    /* Name of the author, shown next to the published date */
    @SerializedName("story_author") val storyAuthor: String? = null,
    @SerializedName("story_external_reference_id") val storyExternalReferenceId: String? = null,

    /* Html description used as the article body */
    @SerializedName("story_htmldescription") val storyHtmldescription: String? = null,
    @SerializedName("story_id") val storyId: String? = null,
    @SerializedName("story_link") val storyLink: String? = null,
    @SerializedName("story_name") val storyName: String? = null,

    /* Picture of the story passed on to the media model */
    @SerializedName("story_picture_url") val storyPictureUrl: String? = null,
    @SerializedName("story_pubDate") val storyPubDate: String? = null,
    @SerializedName("story_title") val storyTitle: String? = null,
    @SerializedName("venue_id") val venueId: String? = null,
    @SerializedName("video_content_url") val videoContentUrl: String? = null,
    @SerializedName("weblink_url") val weblinkUrl: String? = null,

    @SerializedName("photoGallery") val photoGallery: List<VzStoryPhoto> = listOf()
) : Parcelable {

    /**
     * Translates this class into a [MediaModel].
     */
    fun toMediaModel(): MediaModel {
        // Missing id, title and picture become empty strings, while type stays null for
        // unrecognised content types.
        return MediaModel(
            id = storyId ?: "",
            title = storyTitle ?: "",
            type = mediaType,
            url = storyLink,
            photos = photoGallery.map(VzStoryPhoto::toPhotoModel),
            videoUrl = videoContentUrl,
            formattedDateAuthor = publishedDate?.let { date ->
                SimpleDateFormat("MMMM d, yyyy", Locale.US).apply {
                    // Formatting in the device zone can shift the calendar day: 02:00 UTC shows as
                    // the previous day in a zone several hours behind UTC.
                    timeZone = TimeZone.getDefault()
                }.format(date)
            }?.let {
                // The author is appended only when a date was parsed; without a date the whole
                // line becomes an empty string.
                if (storyAuthor != null) "$it  |  by $storyAuthor" else it
            } ?: "",
            imageUrl = storyPictureUrl ?: "",
            storyHtmlDescription = storyHtmldescription
        )
    }

    /**
     * Matching is exact and case-sensitive, so "Article" maps to null.
     */
    val mediaType: MediaType?
        get() = when (contentType) {
            "article" -> MediaType.Article
            "gallery" -> MediaType.Gallery
            "video" -> MediaType.Video
            else -> null
        }

    /**
     * Try to convert the `"yyyy-MM-dd HH:mm:ss.S"` String supplied by the API into a UTC date,
     * or null if it can't be parsed
     */
    val publishedDate: Date?
        get() = storyPubDate?.let {
            val myTimeZone = TimeZone.getTimeZone("UTC")

            try {
                // A new formatter is built on each access because SimpleDateFormat instances are
                // not thread-safe.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US).apply {
                    timeZone = myTimeZone
                }.parse(it)
            } catch (e: Exception) {
                // On a parse failure the trace is printed and null is returned.
                e.printStackTrace()
                null
            }
        }
}

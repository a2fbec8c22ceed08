package com.lanmefen.pistons.models.twitter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * getNextMaxId(): e.g. "?max_id=123&q=x" gives "123"; null metadata or next_results gives an empty
 * string.
 */
@Parcelize
data class TwitterResponse(
    @SerializedName("search_metadata") val searchMetadata: SearchMetadata?,
    @SerializedName("statuses") val statuses: List<Status>?
) : Parcelable {

    /**
     * Extracts the value of the max_id parameter from the next results query.
     */
    fun getNextMaxId(): String =
        searchMetadata?.nextResults?.replace("^.*max_id=([^&]*)[&]*.*$".toRegex(), "$1").orEmpty()
}

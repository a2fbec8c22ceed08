/*
 * Data binding adapters that fill an ImageView from layout attributes. Menu icons, remote URLs and
 * player thumbnails load through Glide with a cross-fade, while team logos and media-type icons
 * come from local resources. Each adapter checks for a missing value first and either clears the
 * view or sets a fallback, so a reused view never keeps an earlier image.
 */
package com.lanmefen.pistons.utils.binding_adapters

import android.util.TypedValue
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.lanmefen.pistons.R
import com.lanmefen.pistons.extensions.teamLogo
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.enums.MediaType
import com.lanmefen.pistons.models.player.Player
import kotlin.jvm.JvmStatic

object ImageViewBindingAdapters {

    /**
     * With requireAll false, the adapter also runs when only one attribute is set, and a missing
     * corner_radius arrives as 0, which means no rounding.
     */
    @BindingAdapter(value = ["menu_item", "corner_radius"], requireAll = false)
    @JvmStatic
    fun loadMenuImage(
        imageView: ImageView,
        menuItem: VzMenuItem?, cornerRadius: Int = 0
    ) {
        // The 2x icon wins, and iconUrl is used only when icon2XUrl is null or empty; a null
        // menuItem leaves imageUrl null.
        var imageUrl = if (menuItem?.icon2XUrl.isNullOrEmpty()) menuItem?.iconUrl else menuItem?.icon2XUrl
        if (imageUrl.isNullOrEmpty()) {
            imageView.setImageResource(0)
            return
        }
        var requestOptions = Glide.with(imageView)
            .load(imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
        if (cornerRadius > 0) {
            // The corner radius is given in dp and converted to pixels.
            val cornerRadiusDp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                cornerRadius.toFloat(),
                imageView.context.resources.displayMetrics
            ).toInt()
            // For example, 8 dp at a density of 2.0 gives 16 px, and the toInt() above truncates
            // any fractional pixel.
            requestOptions = requestOptions.transform(RoundedCorners(cornerRadiusDp))
        }
        requestOptions.into(imageView)
    }

    @BindingAdapter(value = ["srcUrl"])
    @JvmStatic
    fun loadImageFromUrl(
        imageView: ImageView,
        url: String?
    ) {
        // Only a null url clears the drawable; any non-null string, even an empty one, is handed
        // to Glide.
        url?.let {
            Glide.with(imageView)
                .load(url)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }
            ?: run {
                imageView.setImageDrawable(null)
        }
    }

    @BindingAdapter(value = ["team_abbr"])
    @JvmStatic
    fun loadTeamLogo(
        imageView: ImageView,
        abbr: String?
    ) {
        // A blank abbreviation shows the transparent colour resource, and an abbreviation with no
        // teamLogo mapping falls back to resource 0, which clears the image.
        if (abbr.isNullOrBlank()) imageView.setImageResource(R.color.transparent)
        else imageView.setImageResource(abbr?.teamLogo ?: 0)
    }

    @BindingAdapter(value = ["player_image"])
    @JvmStatic
    fun loadPlayerImage(
        imageView: ImageView,
        player: Player?
    ) {
        player?.thumbnailImageNameV2?.let {
            Glide.with(imageView)
                .load(it)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }
            ?: run {
                imageView.setImageDrawable(null)
            }
    }

    @BindingAdapter(value = ["nba_media_type"])
    @JvmStatic
    fun loadMediaTypeIcon(
        imageView: ImageView,
        type: MediaType?
    ) {
        // A null type, or any MediaType other than these three, maps to 0 and clears the icon.
        imageView.setImageResource(
            when(type) {
                MediaType.Video -> R.drawable.ic_type_video
                MediaType.Article -> R.drawable.ic_type_article
                MediaType.Gallery -> R.drawable.ic_type_gallery
                else -> 0
            }
        )
    }

}

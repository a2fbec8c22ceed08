/*
 * Both methods only build a Glide request on the context from EmkitInstance; the caller's chain
 * adds options and the target view.
 */
package com.lanmefen.utils.network.images

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.alnovex.initv2.EmkitInstance
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/** Loads images with Glide in the SDK's context: ImageLoader.load(url).error(res).into(view). */
object ImageLoader {

    /**
     * Nothing loads until the caller calls into() on the returned builder.
     */
    @JvmStatic
    fun load(url: String?): RequestBuilder<Drawable> = Glide.with(EmkitInstance.getContext()).load(url)

    @JvmStatic
    fun load(@DrawableRes resId: Int): RequestBuilder<Drawable> = Glide.with(EmkitInstance.getContext()).load(resId)
}

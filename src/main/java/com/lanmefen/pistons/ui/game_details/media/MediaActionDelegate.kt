package com.lanmefen.pistons.ui.game_details.media

import com.lanmefen.pistons.extensions.asNbaUrl
import com.lanmefen.pistons.extensions.openMediaDetailsScreen
import com.lanmefen.pistons.extensions.shareContent
import com.lanmefen.pistons.models.interfaces.IMediaActions
import com.lanmefen.pistons.models.media.MediaModel
import com.lanmefen.pistons.utils.base.BaseFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The game media list's actions for the fragment that holds the property
 * (`val actions: IMediaActions by MediaActionDelegate()`), as the home feed does for its media:
 * a tap opens the story, share sends its web address. Made once per fragment.
 */
class MediaActionDelegate : ReadOnlyProperty<BaseFragment<*, *>, IMediaActions> {

    private var actions: IMediaActions? = null

    override fun getValue(thisRef: BaseFragment<*, *>, property: KProperty<*>): IMediaActions =
        actions ?: Actions(thisRef).also { actions = it }

    private class Actions(private val fragment: BaseFragment<*, *>) : IMediaActions {
        override fun onNbaMediaClicked(media: MediaModel) = fragment.openMediaDetailsScreen(media)

        override fun onNbaMediaShareClicked(media: MediaModel) = fragment.shareContent(media.url?.asNbaUrl())
    }
}

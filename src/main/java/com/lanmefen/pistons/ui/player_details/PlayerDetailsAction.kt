package com.lanmefen.pistons.ui.player_details

import com.lanmefen.pistons.extensions.asNbaUrl
import com.lanmefen.pistons.extensions.goBack
import com.lanmefen.pistons.extensions.openExternalLink
import com.lanmefen.pistons.extensions.openMediaDetailsScreen
import com.lanmefen.pistons.extensions.shareContent
import com.lanmefen.pistons.models.media.MediaModel
import com.lanmefen.pistons.utils.base.BaseFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A player page's actions for the fragment that holds the property
 * (`val actions by PlayerDetailsAction()`), with that fragment as the receiver: close leaves the
 * pager, a social link leaves the app, a story opens its screen or is shared by its web address,
 * and a tab change reaches [PlayerDetailsFragment.onTabChanged].
 */
class PlayerDetailsAction : ReadOnlyProperty<BaseFragment<*, *>, IPlayerDetailsAction> {

    private var actions: IPlayerDetailsAction? = null

    override fun getValue(thisRef: BaseFragment<*, *>, property: KProperty<*>): IPlayerDetailsAction =
        actions ?: Actions(thisRef).also { actions = it }

    private class Actions(private val fragment: BaseFragment<*, *>) : IPlayerDetailsAction {
        override fun onTabChanged(tabIndex: Int) {
            (fragment as? PlayerDetailsFragment)?.onTabChanged(tabIndex)
        }

        override fun onBackClicked() = fragment.goBack()

        override fun openSocialLink(url: String) = fragment.openExternalLink(url)

        override fun shareArticle(article: MediaModel) = fragment.shareContent(article.url?.asNbaUrl())

        override fun openArticle(article: MediaModel) = fragment.openMediaDetailsScreen(article)
    }
}

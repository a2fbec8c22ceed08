/*
 * Callbacks for player-details tab changes, back navigation, social links, and sharing or opening
 * articles.
 */
package com.lanmefen.pistons.ui.player_details

import com.lanmefen.pistons.models.media.MediaModel

interface IPlayerDetailsAction {

    fun onTabChanged(tabIndex: Int)
    fun onBackClicked()
    fun openSocialLink(url: String)
    fun shareArticle(article: MediaModel)
    fun openArticle(article: MediaModel)
}

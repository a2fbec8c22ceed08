package com.lanmefen.pistons.main

import androidx.navigation.NavGraph
import com.lanmefen.pistons.R
import com.lanmefen.pistons.extensions.deeplinkHost

/**
 * The app-scheme link each destination answers (`<scheme>://<path>`, with its arguments in
 * braces), in the root graph and in the settings graph.
 */
private val appLinks = mapOf(
    R.id.hostFragment to "home_host",
    R.id.signInUpFragment to "signInUp",
    R.id.signInFragment to "signIn",
    R.id.signUpFragment to "signUp",
    R.id.forgotPasswordFragment to "forgotPassword",
    R.id.myInfoFragment to "myInfo",
    R.id.inboxFragment to "inbox",
    R.id.aboutFragment to "about",
    R.id.webBrowserFragment to "webview?url={url}",
    R.id.playerDetailsPagerFragment to "playerDetails?id={id}",
    R.id.articleDetailsFragment to "article?nid={nid}",
    R.id.galleryFragment to "gallery?uuid={uuid}",
    R.id.gameDetailsFragment to "game_live_play_by_play?nba_game_id={gameId}",
    R.id.settingsHostFragment to "settings",
    R.id.notificationsFragment to "settings/notifications",
)

/** Gives the graph's destinations their app-scheme links; a destination not in it is skipped. */
fun NavGraph.addAppLinks() {
    appLinks.forEach { (id, path) -> findNode(id)?.addDeepLink("$deeplinkHost://$path") }
}

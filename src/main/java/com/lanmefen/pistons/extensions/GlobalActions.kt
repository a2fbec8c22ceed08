package com.lanmefen.pistons.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanmefen.pistons.R
import com.lanmefen.pistons.models.enums.MediaType
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.models.media.MediaModel
import com.lanmefen.pistons.models.media.PhotoModel
import com.lanmefen.pistons.models.player.Player
import com.lanmefen.pistons.models.sealed.ModalAnimation
import com.lanmefen.pistons.models.sealed.ReverseSlideAnimation
import com.lanmefen.pistons.models.sealed.SlideAnimation
import com.lanmefen.pistons.ui.gallery.pager_list.GalleryPagerActivity
import com.lanmefen.pistons.ui.video_player.VideoPlayerActivity

fun Fragment.openHomeHostScreen() {
    // Asks the navigation to pop up to and including splashFragment, so going back from home does
    // not reach the splash.
    handleRootDeepLink(
        "detroitpistonsapp://home_host",
        animation = ReverseSlideAnimation(),
        popUpTo = R.id.splashFragment,
        popUpToInclusive = true,
    )
}

fun Fragment.closeAuthNavFlow() {
    // popBackStack with inclusive true removes signInUpFragment and everything above it from the
    // root stack.
    lifecycleActivity?.getRootNavController()?.popBackStack(R.id.signInUpFragment, true)
}

fun Fragment.openAuthScreen() {
    handleRootDeepLink("detroitpistonsapp://signInUp", animation = SlideAnimation())
}

fun FragmentActivity.openAuthScreen() {
    handleRootDeepLink("detroitpistonsapp://signInUp", animation = SlideAnimation())
}
fun Fragment.openSignInScreen() {
    handleRootDeepLink("detroitpistonsapp://signIn", animation = SlideAnimation())
}

fun Fragment.openSignUpScreen() {
    handleRootDeepLink("detroitpistonsapp://signUp", animation = SlideAnimation())
}

fun Fragment.openForgotPasswordScreen() {
    handleRootDeepLink("detroitpistonsapp://forgotPassword", animation = SlideAnimation())
}

fun Fragment.openNotificationsScreen() {
    lifecycleActivity?.let {
        // Routed through the activity's handleChildDeepLink rather than handleRootDeepLink.
        it.handleChildDeepLink(
            "detroitpistonsapp://settings/notifications",
            animation = SlideAnimation()
        )
    }
}

fun Fragment.openAboutScreen() {
    handleRootDeepLink("detroitpistonsapp://about", animation = SlideAnimation())
}

fun Fragment.openWebViewScreen(url: String?) {
    if (url.isNullOrEmpty()) return
    // The url is passed through encodeURL before it is placed in the url query parameter.
    handleRootDeepLink("detroitpistonsapp://webview?url=${encodeURL(url)}", animation = SlideAnimation())
}

fun Fragment.openPlayerDetailsPagerScreen(player: Player?) {
    if (player == null) return
    // Links by the player's profileId and opens with the modal animation.
    handleRootDeepLink("detroitpistonsapp://playerDetails?id=${player.profileId}", animation = ModalAnimation())
}

fun Fragment.openExternalLink(url: String?) {
    if (url.isNullOrEmpty()) return
    lifecycleActivity?.openExternalBrowser(url)
}

fun Fragment.openMediaDetailsScreen(media: MediaModel?) {
    if (media == null) return
    // An article or gallery opens by id and a video by its videoUrl. Any other type is ignored.
    when (media.type) {
        MediaType.Article -> openArticleDetailScreen(media.id)
        MediaType.Gallery -> openGalleryGridScreen(media.id)
        MediaType.Video -> openVideoPlayerScreen(media.videoUrl)
        else -> {}
    }
}

fun Fragment.openArticleDetailScreen(nid: String?) {
    if (!nid.isNullOrEmpty()) {
        // No animation is passed, so handleRootDeepLink's default for that argument applies.
        handleRootDeepLink("detroitpistonsapp://article?nid=$nid")
    }
}

fun Fragment.openGalleryGridScreen(uuid: String?) {
    if (!uuid.isNullOrEmpty()) {
        handleRootDeepLink("detroitpistonsapp://gallery?uuid=$uuid")
    }
}

fun Fragment.openVideoPlayerScreen(url: String?) {
    // Blank strings are rejected here too, unlike the empty-only check in openWebViewScreen.
    if (url.isNullOrBlank()) return
    lifecycleActivity?.let {
        it.startActivity(VideoPlayerActivity.getIntent(it, url))
        // This call must follow startActivity to set the slide-in from the right for the new
        // activity.
        it.overridePendingTransition(R.anim.slide_from_right, R.anim.idle)
    }
}

fun Fragment.openGalleryPagerScreen(list: List<PhotoModel>, index: Int) {
    lifecycleActivity?.let {
        // The photo list and start index go to GalleryPagerActivity.buildIntent as given, and the
        // pager slides up from the bottom.
        it.startActivity(GalleryPagerActivity.buildIntent(it, list, index))
        it.overridePendingTransition(R.anim.slide_from_bottom, R.anim.idle)
    }
}

fun Fragment.openGameDetailsScreen(gameId: String?) {
    if (gameId.isNullOrBlank()) return
    handleRootDeepLink("detroitpistonsapp://game_live_play_by_play?nba_game_id=$gameId")
}

fun Fragment.openTuneInScreen() {
    // Opens a fixed link in the external browser.
    lifecycleActivity?.openExternalBrowser("https://bspts.cc")
}

fun Fragment.openBuyTicketsScreen(game: Game?) {
    // A non-blank ticketsUrl is used. A null game or a blank URL, for example, falls back to the
    // fixed tickets page, which then opens in the in-app web view.
    openWebViewScreen(game?.ticketsUrl.takeIf { !it.isNullOrBlank() } ?: "https://www.team.example/tickets")
}

fun Fragment.openBuyParkingScreen() {
    // Opens a fixed parking URL in the external browser rather than the in-app web view.
    lifecycleActivity?.openExternalBrowser("https://www.parkwhiz.com/little-caesars-arena-parking/?event_name=Pistons&seller_id=977&utm_campaign=Platform_Pistons_EmailParking&utm_source=126&utm_medium=Olympia&utm_content=email&utm_term=link")
}

/*
 * Sends app links to a screen, a browser, another app or the Emkit SDK. Menu-item overloads apply
 * the sign-up check and the "weburl" host. They then call the string overloads, which turn the
 * animation and stack flags into NavOptions and pass them to the WithNavOptions functions. The
 * root path knows about web links, special hosts, the root nav graph, wallet cards and Emkit. The
 * child path only tries the child nav graph. Fragment overloads forward to lifecycleActivity and
 * do nothing when it is null.
 */
package com.lanmefen.pistons.extensions

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import com.alnovex.emkitmanager.EmkitMaster
import com.alnovex.initv2.holder.EmkitDeeplinkNotifier
import com.alnovex.initv2.holder.EmkitHandleActionNotifier
import com.alnovex.initv2.model.EmkitErrorCode
import com.alnovex.initv2.model.EmkitMessageObject
import com.alnovex.venuewallet.holder.PrepareWalletNotifier
import com.lanmefen.pistons.R
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.sealed.NavigationAnimation
import com.lanmefen.pistons.models.sealed.SlideAnimation
import com.lanmefen.pistons.utils.DataCache
import com.lanmefen.pistons.utils.base.BaseFragment
import com.lanmefen.utils.logs.Logger
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Used as the URI scheme of every internal link built here, so a link wrapped by these functions
 * never matches the http/https branch again.
 */
const val deeplinkHost = "detroitpistonsapp"

/**
 * The sign-in gate checks `value == false`, so an unset (null) login state counts as logged in.
 * When the gate trips, the item goes to the last child fragment of the first fragment (only inside
 * MainActivity) through setDelayedMenuItemDeeplinkToHandle, and then the sign-in link opens.
 */
fun FragmentActivity.handleRootDeepLink(menuItem: VzMenuItem?) {
    menuItem?.deepLink?.let {
        if (it.isBlank()) return
        if (menuItem.isSignUpRequired == true && DataCache.isUserLoggedIn().value == false) {
            ((this as? MainActivity)
                ?.supportFragmentManager?.fragments?.firstOrNull()
                ?.childFragmentManager?.fragments?.lastOrNull() as? BaseFragment<*, *>)
                ?.setDelayedMenuItemDeeplinkToHandle(menuItem)
            handleRootDeepLink("$deeplinkHost://signInUp")
        } else {
            // For host "weburl" the menu item's webUrl is opened, not the link. If webUrl is
            // blank, nothing happens.
            if (Uri.parse(menuItem.deepLink).host == "weburl") {
                if (!menuItem.webUrl.isNullOrBlank())
                    handleRootDeepLink(
                        "$deeplinkHost://webview?url=${encodeURL(menuItem.webUrl)}",
                        menuItem.isSignUpRequired ?: false
                    )
            } else handleRootDeepLink(it, menuItem.isSignUpRequired ?: false)
        }
    }
}

/**
 * The default popUpTo of -1 names no destination, so nothing is popped unless a caller passes an
 * id.
 */
fun FragmentActivity.handleRootDeepLink(
    deepLink: String?,
    signInRequired: Boolean = false,
    animation: NavigationAnimation = SlideAnimation(),
    singleTop: Boolean = true,
    popUpTo: Int = -1,
    popUpToInclusive: Boolean = false
) = handleRootDeepLinkWithNavOptions(deepLink, signInRequired, NavOptions.Builder().apply {
    setEnterAnim(animation.enterAnimation)
    setExitAnim(animation.exitAnimation)
    setPopEnterAnim(animation.popEnterAnimation)
    setPopExitAnim(animation.popExitAnimation)
    setLaunchSingleTop(singleTop)
    setPopUpTo(popUpTo, popUpToInclusive)
}.build())

fun FragmentActivity.handleRootDeepLinkWithNavOptions(
    deepLink: String?,
    signInRequired: Boolean = false,
    navOptions: NavOptions? = null
) {
    // Inside apply the receiver is the String, which is why the activity is later reached as
    // this@handleRootDeepLinkWithNavOptions.
    deepLink?.apply {
        if (deepLink.isBlank()) return
        Logger.d("#Deeplink: $deepLink")
        // The original link is dropped here; only the sign-in screen opens.
        if (signInRequired && DataCache.isUserLoggedIn().value == false) {
            handleRootDeepLink("$deeplinkHost://signInUp")
            return
        }
        val uri = Uri.parse(deepLink)
        if (uri.scheme == "http" || uri.scheme == "https") {
            handleRootDeepLink(
                "$deeplinkHost://webview?url=${encodeURL(deepLink)}",
                signInRequired
            )
        } else {
            // These host checks ignore case; the "weburl" checks in the menu-item overloads do
            // not.
            if (uri.host.equals("externalbrowser", true)) {
                openExternalBrowser(uri.getQueryParameter("url"))
            } else if (uri.host.equals("vzcommerce", true)) {
                // Keep only the part after "link="
                val result = Regex("^.*link=(.*)$").replace(uri.toString(), "$1")
                openInnerBrowser(result, true)
            } else if (uri.host.equals("ballysports", true)) {
                openAppByPackageOrRedirectToStore("com.foxsports.videogo")
            } else if (uri.host.equals("fanmaker", true)) {
                openAppByPackageOrRedirectToStore("com.fanmaker.pistons")
            } else {
                //Handle Sub Deeplinks/Navigations
                val rootNavController = getRootNavController()
                // Navigates only if some destination in the root graph declares a matching deep
                // link pattern.
                if (rootNavController?.graph?.hasDeepLink(uri) == true) {
                    rootNavController?.apply {
                        navigate(uri, navOptions)
                    }
                } else if (uri.host?.startsWith("card_id=") == true) {
                    // A wallet card's push link: the wallet is loaded before the card's screen opens.
                    handleWalletDeeplink(this@handleRootDeepLinkWithNavOptions, getRootNavController(), deepLink, navOptions)
                } else {
                    // Any link not matched above goes to the Emkit SDK.
                    handleEmkitDeeplink(this@handleRootDeepLinkWithNavOptions, getRootNavController(), deepLink, navOptions)
                }
            }
        }
    }
}

/**
 * Only the returned fragment's class name and arguments are used. FragmentNavigator builds a new
 * instance of that class when it navigates to the R.id.emkit_fragment destination added to the
 * root graph. On failure, the message's deeplinkUrl goes through the root handler without a
 * sign-in check.
 */
fun FragmentActivity.handleInboxAction(messageObject: EmkitMessageObject?) {
    messageObject?.let { it ->
        EmkitMaster.getInstance(applicationContext).handleMessageAction(
            it,
            object : EmkitHandleActionNotifier {
                override fun success(fragment: Fragment?) {
                    fragment?.let {
                        getRootNavController()?.navigatorProvider?.getNavigator(FragmentNavigator::class.java)?.createDestination()?.apply destination@{
                            id = R.id.emkit_fragment
                            setClassName(fragment.javaClass.name)
                            getRootNavController()?.apply {
                                graph.addDestination(this@destination)
                                navigate(R.id.emkit_fragment, fragment.arguments)
                            }
                        }

                    }
                }

                override fun failure(error: EmkitErrorCode) {
                    handleRootDeepLink(messageObject.deeplinkUrl)
                }

            })
    }
}

/**
 * The item may be stored twice: here, and again by the activity overload when it runs inside
 * MainActivity.
 */
fun BaseFragment<*, *>.handleRootDeepLink(menuItem: VzMenuItem?) {
    if (DataCache.isUserLoggedIn().value == false && menuItem?.isSignUpRequired == true) {
        setDelayedMenuItemDeeplinkToHandle(menuItem)
    }
    lifecycleActivity?.handleRootDeepLink(menuItem)
}

/**
 * Forwards every argument to the activity overload.
 */
fun Fragment.handleRootDeepLink(
    deepLink: String?,
    signInRequired: Boolean = false,
    animation: NavigationAnimation = SlideAnimation(),
    singleTop: Boolean = true,
    popUpTo: Int = -1,
    popUpToInclusive: Boolean = false
) {
    lifecycleActivity?.handleRootDeepLink(
        deepLink,
        signInRequired,
        animation,
        singleTop,
        popUpTo,
        popUpToInclusive
    )
}

fun Fragment.handleRootDeepLinkWithNavOptions(
    deepLink: String?,
    signInRequired: Boolean = false,
    navOptions: NavOptions? = null
) {
    lifecycleActivity?.handleRootDeepLinkWithNavOptions(deepLink, signInRequired, navOptions)
}

fun Fragment.handleInboxAction(
    messageObject: EmkitMessageObject?
) {
    lifecycleActivity?.handleInboxAction(messageObject)
}


/**
 * Unlike the root overload, nothing is stored for after sign-in. A "weburl" item with a blank
 * webUrl falls through to the child handler with its own link.
 */
fun FragmentActivity.handleChildDeepLink(menuItem: VzMenuItem?) {
    menuItem?.deepLink?.let { deepLink ->
        if (deepLink.isBlank()) return
        if (Uri.parse(menuItem.deepLink).host == "weburl") {
            if (!menuItem.webUrl.isNullOrBlank()) {
                handleRootDeepLink(
                    "$deeplinkHost://webview?url=${encodeURL(menuItem.webUrl)}",
                    menuItem.isSignUpRequired ?: false
                )
                return
            }
        }
        handleChildDeepLink(deepLink, menuItem.isSignUpRequired ?: false)
    }
}

fun FragmentActivity.handleChildDeepLink(
    deepLink: String?,
    signInRequired: Boolean = false,
    animation: NavigationAnimation = SlideAnimation(),
    singleTop: Boolean = true,
    popUpTo: Int = -1,
    popUpToInclusive: Boolean = false
) = handleChildDeepLinkWithNavOptions(deepLink, signInRequired, NavOptions.Builder().apply {
    setEnterAnim(animation.enterAnimation)
    setExitAnim(animation.exitAnimation)
    setPopEnterAnim(animation.popEnterAnimation)
    setPopExitAnim(animation.popExitAnimation)
    setLaunchSingleTop(singleTop)
    setPopUpTo(popUpTo, popUpToInclusive)
}.build())

/**
 * Has no logging and no special hosts. A link that the child graph cannot match is ignored; only
 * web links and the sign-in redirect go to the root handler.
 */
fun FragmentActivity.handleChildDeepLinkWithNavOptions(
    deepLink: String?,
    signInRequired: Boolean = false,
    navOptions: NavOptions? = null
) {
    deepLink?.apply {
        if (deepLink.isBlank()) return
        if (signInRequired && DataCache.isUserLoggedIn().value == false) {
            handleRootDeepLink("$deeplinkHost://signInUp")
            return
        }
        val uri = Uri.parse(deepLink)
        if (uri.scheme == "http" || uri.scheme == "https") {
            handleRootDeepLink(
                "$deeplinkHost://webview?url=${encodeURL(deepLink)}",
                signInRequired
            )
        } else {
            //Handle Sub Deeplinks/Navigations
            val childNavController = getChildNavController()
            if (childNavController?.graph?.hasDeepLink(uri) == true) {
                childNavController?.apply {
                    navigate(uri, navOptions)
                }
            }
        }
    }
}

/**
 * Opens the same sign-in link the gates above use.
 */
fun FragmentActivity.openAuthModel() = handleRootDeepLink("$deeplinkHost://signInUp")


/**
 * The isAdded check avoids triggering back on a fragment that is detached from its activity.
 */
fun Fragment.goBack() {
    if (isAdded)
        lifecycleActivity?.onBackPressed()
}

/**
 * When Emkit succeeds, the fragment's class name is added to its arguments under
 * "emkit_fragment_name", and the host destination opens with those arguments. A null fragment or a
 * failure does nothing, so the link is silently dropped.
 */
private fun handleEmkitDeeplink(
    context: Context,
    navController: NavController?,
    deepLink: String?,
    navOptions: NavOptions?
) {
    EmkitMaster.getInstance(context).apply {
        handleDeepLink(deepLink, object : EmkitDeeplinkNotifier {
            override fun onSuccess(deepLink: String, fragment: Fragment?) {
                fragment?.apply {
                    arguments = (arguments ?: android.os.Bundle()).apply { putString("emkit_fragment_name", fragment.javaClass.name) }
                    navController?.navigate(R.id.emkitScreenHostFragment, arguments, navOptions)
                }
            }

            override fun onFailure(errorCode: EmkitErrorCode) {
            }
        })
    }
}

/**
 * All three wallet outcomes continue to the Emkit handler, so preparing the wallet only delays
 * opening the link.
 */
private fun handleWalletDeeplink(
    context: Context,
    navController: NavController?,
    deepLink: String?,
    navOptions: NavOptions?
    ) {
    EmkitMaster.getInstance(context).apply {
        callWalletAPI(object : PrepareWalletNotifier {
            override fun onWalletPrepareSuccess() {
                handleEmkitDeeplink(context, navController, deepLink, navOptions)
            }

            override fun onWalletPrepareError() {
                handleEmkitDeeplink(context, navController, deepLink, navOptions)
            }

            override fun onWalletPrepareError(errorCode: EmkitErrorCode?) {
                handleEmkitDeeplink(context, navController, deepLink, navOptions)
            }
        })
    }
}

/**
 * Null becomes an empty string. The encoding is form-style UTF-8, so "a b&c" becomes "a+b%26c".
 */
fun encodeURL(stringUrl: String?) = URLEncoder.encode(stringUrl ?: "", StandardCharsets.UTF_8.displayName())

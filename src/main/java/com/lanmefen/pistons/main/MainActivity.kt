/*
 * Sets up the app's single activity. It records any incoming link for later and adds app links to
 * each navigation graph as its host fragment is created. It lays out edge to edge and saves the
 * screen size and bar insets in the view model. It also wires the profile drawer to the view
 * model's menu data and sign-out events. One WebSocketManager is made in onCreate, and its
 * live-score flow is collected while the activity lives; tryToStartWebSocket connects it on
 * request, with one attempt running at a time. Drawer taps close the drawer before acting.
 */
package com.lanmefen.pistons.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.ActivityMainBinding
import com.lanmefen.pistons.extensions.handleRootDeepLink
import com.lanmefen.pistons.extensions.openAuthScreen
import com.lanmefen.pistons.models.ScreenDetails
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.sealed.NavEvent
import com.lanmefen.pistons.ui.profile_menu.IProfileActions
import com.lanmefen.pistons.ui.profile_menu.ProfileMenuAdapter
import com.lanmefen.pistons.utils.DataCache
import com.lanmefen.pistons.utils.websocket.WebSocketManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hosts the root navigation graph (splash, then the tabs host and every full screen) and the
 * profile drawer, and owns the live-score socket that the home and schedule screens start.
 */
class MainActivity : AppCompatActivity(), IProfileActions {

    private lateinit var binding: ActivityMainBinding
    private val viewModel: MainActivityViewModel by viewModels()
    private val profileMenuAdapter = ProfileMenuAdapter(this)
    /**
     * Set in onCreate. Calling tryToStartWebSocket before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webSocketManager: WebSocketManager
    /**
     * The last connection job, kept so a call made while it is still active starts nothing.
     */
    private var socketJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called both here and in onNewIntent, so a link arriving at launch or while running is
        // kept.
        keepDeepLink(intent)
        // Every navigation host (the root one here, the tabs', the settings' and the SDK screens')
        // gets the app-scheme links once its graph is set.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // The callbacks are registered recursively (the true below), so hosts nested inside
            // other fragments reach this too.
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                (f as? NavHostFragment)?.navController?.graph?.addAppLinks()
            }
        }, true)
        // The app draws behind the system bars, so the insets listener below has to report their
        // sizes.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Needed so LiveData used in the layout's expressions updates the views.
        binding.lifecycleOwner = this
        binding.drawerContent.list.adapter = profileMenuAdapter

        // Each insets pass replaces screenDetails with the display size, the status bar's top and
        // the navigation bar's bottom. The insets are returned unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            viewModel.screenDetails = ScreenDetails(
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels,
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            )
            insets
        }

        // A null value is ignored, so the drawer keeps its last list.
        viewModel.profileMenuLiveData.observe(this) { it?.let(profileMenuAdapter::refreshData) }
        viewModel.navEventLiveData.observe(this) { event ->
            when (event) {
                NavEvent.LogoutSuccessEvent -> viewModel.userLoginStateChanged()
                NavEvent.LogoutFailEvent -> AlertDialog.Builder(this)
                    .setMessage(R.string.sign_out_failed)
                    .setPositiveButton(R.string.ok, null)
                    .show()
                else -> {}
            }
        }
        // The result arrives through profileMenuLiveData above.
        viewModel.getMenuData()

        webSocketManager = WebSocketManager(this)
        // LiveScoreCollector receives each score update until the activity is destroyed and
        // lifecycleScope is cancelled.
        lifecycleScope.launch { webSocketManager.liveScoreFlow.collect(LiveScoreCollector()) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The host screen opens the kept link when it resumes.
        keepDeepLink(intent)
    }

    private fun keepDeepLink(intent: Intent?) {
        // Missing or blank data stores nothing. For example, a launcher start with no data does
        // not overwrite a link already kept.
        intent?.dataString?.takeIf { it.isNotBlank() }?.let { DataCache.delayedInitDeepLink = it }
    }

    /** Connects the live-score socket unless a connection attempt is still running. */
    fun tryToStartWebSocket() {
        if (socketJob?.isActive == true) return
        // The job is kept so the check above can see whether it is still running.
        socketJob = webSocketManager.launch { webSocketManager.tryStartSocket() }
    }

    fun openProfileMenu() {
        // The action cell's label follows the sign-in state at the moment the drawer opens.
        viewModel.userLoginStateChanged()
        (binding.root as DrawerLayout).openDrawer(GravityCompat.END)
    }

    private fun closeProfileMenu() {
        (binding.root as DrawerLayout).closeDrawer(GravityCompat.END)
    }

    override fun onMenuItemClicked(item: VzMenuItem) {
        // The drawer is closed first so it is not left open over the screen that the link opens.
        closeProfileMenu()
        handleRootDeepLink(item)
    }

    override fun onActionClicked() {
        closeProfileMenu()
        // A null login value fails the == true test and is treated as signed out, so the auth
        // screen opens.
        if (DataCache.isUserLoggedIn().value == true) viewModel.signOut() else openAuthScreen()
    }
}

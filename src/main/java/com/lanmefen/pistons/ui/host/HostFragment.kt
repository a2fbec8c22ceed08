/*
 * Hosts the toolbar, the bottom navigation and a floating menu around the activity's child
 * navigation controller, with data loaded through HostViewModel. Two view-model flows drive the
 * floating menu items and the sponsor logo while the view is at least started. The floating menu
 * follows one rule in three places: it is visible only on homeFragment and only when the quick
 * menu list is non-empty. On resume, a deep link held in DataCache is handled after a short delay
 * if getDelayedMenuItemDeeplinkToHandle returns null.
 */
package com.lanmefen.pistons.ui.host

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentHostBinding
import com.lanmefen.pistons.extensions.getChildNavController
import com.lanmefen.pistons.extensions.handleRootDeepLink
import com.lanmefen.pistons.extensions.loadMenuItemImage
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.pistons.utils.DataCache
import com.lanmefen.pistons.utils.base.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HostFragment : BaseFragment<FragmentHostBinding, HostViewModel>(R.layout.fragment_host) {

    /**
     * ViewModelProvider(this) scopes the view model to the fragment, so it outlives view
     * recreation and configuration changes.
     */
    override fun createViewModel(): HostViewModel {
        return ViewModelProvider(this)[HostViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called from onCreate rather than onViewCreated, so the data loads once per fragment
        // instance, not each time the view is rebuilt, for example when returning from the back
        // stack.
        fetchData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation(binding.navigation)
        setupListeners()
        setupObservers()

        // Sets the initial state from the flow's current value, because the observer below only
        // starts collecting once the view reaches STARTED.
        binding.floatingMenu.apply {
            visibility = if (getLifecycleActivity()?.getChildNavController()?.currentDestination?.id == R.id.homeFragment) {
                when (viewModel.quickBugMenuItemsFlow.value.isNullOrEmpty()) {
                    true -> View.GONE
                    false -> View.VISIBLE
                }
            } else {
                View.GONE
            }
        }
    }

    private fun fetchData() {
        viewModel.loadData()
    }

    private fun setupObservers() {
        // flowWithLifecycle pauses collection below STARTED, and launchIn on the view lifecycle
        // scope cancels it when the view is destroyed, so binding is never touched after that.
        viewModel.quickBugMenuItemsFlow
            .onEach {
                binding.floatingMenu.apply {
                    // Visibility here depends on whether items are present and on the
                    // current destination.
                    visibility = if (getLifecycleActivity()?.getChildNavController()?.currentDestination?.id == R.id.homeFragment) {
                        when (it.isNullOrEmpty()) {
                            true -> View.GONE
                            false -> View.VISIBLE
                        }
                    } else {
                        View.GONE
                    }
                }
                // A null list hides the menu but keeps the previous menuItems; the return only
                // ends this emission's lambda.
                it?.let {
                    binding.floatingMenu.menuItems = it
                } ?: return@onEach
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.topSponsorMenuItemFlow
            .onEach {
                // A null item leaves the previously loaded logo in place.
                val menuItem = it ?: return@onEach
                binding.toolbar.sponsorLogo.loadMenuItemImage(menuItem)
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Only when no menu-item deep link is returned does this fall back to
        // DataCache.delayedInitDeepLink. A null or blank link is skipped.
        getDelayedMenuItemDeeplinkToHandle() ?: run {
            if (!DataCache.delayedInitDeepLink.isNullOrBlank()) {
                // launchWhenResumed suspends while the fragment is not resumed. The link is
                // cleared after handling, so later resumes do not replay it.
                viewLifecycleOwner.lifecycle.coroutineScope.launchWhenResumed {
                    delay(100)
                    handleRootDeepLink(DataCache.delayedInitDeepLink)
                    DataCache.delayedInitDeepLink = null
                }
            }
        }
    }

    override fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            binding.toolbar.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Pushes the toolbar below the status bar by exactly its inset height.
                topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            }
            (binding.root.layoutParams as? FrameLayout.LayoutParams)?.bottomMargin =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

            // Returning CONSUMED stops the insets from being dispatched further to child views.
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun setupNavigation(navigationView: BottomNavigationView) {
        // If the activity or its child controller is unavailable, the bottom navigation is left
        // unconnected.
        getLifecycleActivity()?.getChildNavController()?.let {
            NavigationUI.setupWithNavController(navigationView, it)
            binding.navigation.itemIconTintList = null // Keeps the icons' own colors instead of tinting them
        }
    }

    private fun setupListeners() {
        binding.toolbar.profileButton.setOnClickListener {
            (getLifecycleActivity() as? MainActivity)?.openProfileMenu()
        }

        // Empty listener: reselecting a tab does nothing
        binding.navigation.setOnItemReselectedListener {

        }

        // A tapped floating menu item is routed through the same deep-link handling as the delayed
        // init link.
        binding.floatingMenu.onMenuItemClicked = {
            handleRootDeepLink(it)
        }

        // Re-applies the visibility rule on every destination change. It uses the destination
        // passed in, because currentDestination is read only at setup and in the flow observer.
        getLifecycleActivity()?.getChildNavController()?.addOnDestinationChangedListener { controller, destination, _ ->
            binding.floatingMenu.apply {
                visibility = if (destination.id == R.id.homeFragment) {
                    when (viewModel.quickBugMenuItemsFlow.value.isNullOrEmpty()) {
                        true -> View.GONE
                        false -> View.VISIBLE
                    }
                } else {
                    View.GONE
                }
            }
        }
    }
}

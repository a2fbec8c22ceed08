/*
 * Hosts a screen chosen at runtime. The fragment class name passed in the arguments becomes a new
 * destination in the activity's child navigation graph. That destination is then made the start
 * destination and navigated to, with the same arguments passed on.
 */
package com.lanmefen.pistons.ui.emkit_host

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator

import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentEmkitScreenHostBinding
import com.lanmefen.pistons.extensions.getChildNavController
import com.lanmefen.pistons.utils.base.BaseFragment
import com.lanmefen.utils.logs.Logger

class EmkitScreenHostFragment :
    BaseFragment<FragmentEmkitScreenHostBinding, EmkitHostViewModel>(R.layout.fragment_emkit_screen_host) {

    override fun createViewModel() = ViewModelProvider(this).get(EmkitHostViewModel::class.java)

    override fun onViewCreateWork(binding: FragmentEmkitScreenHostBinding) {
        // A missing or blank name leaves the host empty. Because let is inline, the return exits
        // onViewCreateWork itself.
        arguments?.getString("emkit_fragment_name")?.let { fragmentName ->
            if (fragmentName.isBlank()) return

            Logger.d("#Emkit fragment: $fragmentName")

            // If any link in this chain is null (no activity, controller or fragment navigator),
            // the result is null and all navigation below is skipped.
            val newFragmentDestination =
                lifecycleActivity?.getChildNavController()?.navigatorProvider?.getNavigator(FragmentNavigator::class.java)?.createDestination()
                    ?.apply {
                        id = R.id.emkit_fragment
                        className = fragmentName
                    }


            if (newFragmentDestination != null) {
                lifecycleActivity?.getChildNavController()?.graph?.addDestination(newFragmentDestination)

                lifecycleActivity?.getChildNavController()?.graph?.setStartDestination(R.id.emkit_fragment)

                // Popping up to emptyFragment inclusively removes it from the back stack, so going
                // back does not land on that empty screen. The host's own arguments, including the
                // name, are forwarded to the new fragment.
                lifecycleActivity?.getChildNavController()?.navigate(
                    R.id.emkit_fragment, arguments,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.emptyFragment, true)
                        .build()
                )
            }
        }
    }
}

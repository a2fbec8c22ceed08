/*
 * Splash screen that asks for location access with a background-location rationale once its view
 * is created, then on every start launches the view model's auto sign-in and checks connectivity.
 * If ConnectivityStateHolder reports no connection, it calls the view model's cancelJob and shows
 * a no-internet message.
 */
package com.lanmefen.pistons.ui.splash

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentSplashBinding
import com.lanmefen.pistons.utils.base.BaseFragment
import com.lanmefen.pistons.utils.network_connectivity.ConnectivityStateHolder
import com.lanmefen.utils.android.AndroidPermissions
import com.lanmefen.utils.android.PermissionRationale
import com.lanmefen.utils.android.PermissionsListener
import com.lanmefen.utils.logs.Logger

class SplashFragment : BaseFragment<FragmentSplashBinding, SplashViewModel>(R.layout.fragment_splash) {

    override fun createViewModel() = ViewModelProvider(this)[SplashViewModel::class.java]

    /**
     * Empty override, so this screen does no window-inset handling of its own.
     */
    override fun applyWindowInsets() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkPermission()
    }

    override fun onStart() {
        super.onStart()

        viewModel.tryAutoLogin()

        // This check runs after tryAutoLogin has launched, so when offline, cancelJob is called
        // only after the sign-in coroutine has started.
        checkInternetConnection()
    }

    private fun checkPermission() {

        // The rationale is stored before the request so it is already set when
        // requestLocationAccess runs.
        val rationale = PermissionRationale()
        rationale.setTitle("Background Location")
        rationale.setText("This application collects location data in the background to enable the feature of location-based push notifications. Notifications will contain important information related to event guidelines, safety, and event day experience within specific locations.")
        AndroidPermissions.setLocationRationale(rationale)

        AndroidPermissions.requestLocationAccess(lifecycleActivity as AppCompatActivity, object: PermissionsListener {
            override fun onResult(results: Map<String, Int>) {
                // The permission results are only logged, so the splash flow continues the same
                // whether access is granted or denied.
                Logger.e("PERMISSIONS", results.toString())
            }

        }, true)
    }

    private fun checkInternetConnection() {
        if (!ConnectivityStateHolder.isConnected) {
            viewModel.cancelJob()
            showNoInternetMessage()
        }
    }
}

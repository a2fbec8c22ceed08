package com.lanmefen.pistons

import android.app.Application
import androidx.work.Configuration
import com.alnovex.emkitproximity.ProximityMaster
import com.alnovex.emkitproximity.holder.BeaconProximityConfig
import com.alnovex.emkitproximity.holder.GimbalProximityConfig
import com.google.firebase.FirebaseApp
import com.lanmefen.pistons.network.CoreConfig
import com.lanmefen.pistons.utils.network_connectivity.ConnectivityStateHolder
import org.greenrobot.eventbus.Subscribe

class MainApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        // Messaging reads the default Firebase app, which the identity calls ask for a push token.
        FirebaseApp.initializeApp(this)
        CoreConfig.initialize(applicationContext)
        ConnectivityStateHolder.register(this)
    }

    /** WorkManager, which runs the SDK's sync job, starts when first asked for; the app runs in one process, named after its package. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().setDefaultProcessName(packageName).build()

    /** The SDK's sync job registers the application on EventBus for its proximity configs. */
    @Subscribe
    fun onBeaconProximityConfig(config: BeaconProximityConfig) {
        ProximityMaster.getInstance(this).beaconMode = config.mode
    }

    @Subscribe
    fun onGimbalProximityConfig(config: GimbalProximityConfig) {
        ProximityMaster.getInstance(this).gimbalMode = config.mode
    }
}

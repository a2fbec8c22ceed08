package com.lanmefen.pistons

import android.app.Application
import com.google.firebase.FirebaseApp
import com.lanmefen.pistons.network.CoreConfig
import com.lanmefen.pistons.utils.network_connectivity.ConnectivityStateHolder

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Messaging reads the default Firebase app, which the identity calls ask for a push token.
        FirebaseApp.initializeApp(this)
        CoreConfig.initialize(applicationContext)
        ConnectivityStateHolder.register(this)
    }
}

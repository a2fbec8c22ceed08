package com.alnovex.initv2.core

/** The app's settings kept by the SDK backend. */
interface InitCore {
    /** Answers the app's settings (proximity services and the like), or the backend's message. */
    fun getApplicationInfo(listener: ApplicationDataListener)
}

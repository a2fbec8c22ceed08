package com.alnovex.venuewallet

/** Whether the wallet's data was prepared. */
interface CustomSwipeViewNotifier {
    fun customSwipeViewNotifierSuccess()
    fun customSwipeViewNotifierFailure()
}

package com.alnovex.initv2.holder

/** Answer to EmkitMaster.init: the SDK user id the backend gave, or a failure. */
interface EmkitInitNotifier {
    fun sdkInitSuccess(emp2UserId: String?)
    fun sdkInitFailure()
}

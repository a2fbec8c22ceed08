/*
 * Process-wide singleton that fetches the ticket access page details through EmkitBackend and
 * keeps them in orderSaveInfo for later screens, such as EmvenueTpActivateActivity. The notifier
 * is called on the main thread. On success, orderSaveInfo is updated before the notifier hears of
 * it.
 */
package com.alnovex.emvenue.mobileordering

import android.content.Context
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.alnovex.emvenue.mobileordering.model.OrderSaveInfo
import com.alnovex.emvenue.mobileordering.notifier.OrderMobileOrderingNotifier

/** Mobile ordering's entry point; keeps what it fetched from the SDK backend in [orderSaveInfo]. */
class EmvenueMobileOrderMaster private constructor(context: Context) {

    private val backend = EmkitBackend.get(context)

    var orderSaveInfo: OrderSaveInfo? = null
        private set

    /** Fetches the ticket access page's details, then tells [notifier]. */
    fun getAccessPageDetails(notifier: OrderMobileOrderingNotifier) {
        backend.send(backend.api.accessPageDetails(), { _, _ -> notifier.orderMobileOrderingFailure() }) {
            // A 2xx answer with no body counts as a failure and leaves orderSaveInfo as it was.
            if (it == null) notifier.orderMobileOrderingFailure()
            else {
                // Updates the existing OrderSaveInfo in place, making one only on the first
                // success.
                orderSaveInfo = (orderSaveInfo ?: OrderSaveInfo()).apply { accessPageDetails = it }
                notifier.orderMobileOrderingSuccess()
            }
        }
    }

    companion object {
        @Volatile
        private var instance: EmvenueMobileOrderMaster? = null

        @JvmStatic
        fun getInstance(context: Context): EmvenueMobileOrderMaster =
            instance ?: synchronized(this) {
                // Keeps the application context, so the singleton holds no Activity.
                instance ?: EmvenueMobileOrderMaster(context.applicationContext ?: context).also { instance = it }
            }
    }
}

/*
 * Receives reservations as raw text, or a bare error.
 */
package com.alnovex.venueidentity.thirdparty.keypr.notifier

interface KeyprInitReservationsNotifier {
    fun onInitReservationsResultSuccess(reservations: String?)
    fun onInitReservationsResultError()
}

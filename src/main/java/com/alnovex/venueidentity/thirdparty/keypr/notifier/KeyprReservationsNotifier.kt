/*
 * Receives reservations as raw text, or a bare error.
 */
package com.alnovex.venueidentity.thirdparty.keypr.notifier

interface KeyprReservationsNotifier {
    fun onReservationsResultSuccess(reservations: String?)
    fun onReservationsResultError()
}

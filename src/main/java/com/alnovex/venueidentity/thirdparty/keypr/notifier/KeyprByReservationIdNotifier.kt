/*
 * Receives one reservation as raw text, or a bare error.
 */
package com.alnovex.venueidentity.thirdparty.keypr.notifier

interface KeyprByReservationIdNotifier {
    fun onByReservationIdResultSuccess(reservation: String?)
    fun onByReservationIdResultError()
}

/*
 * Closed set of navigation events: an alert with its texts, plus home, auth-close and logout
 * outcomes.
 */
package com.lanmefen.pistons.models.sealed

sealed interface NavEvent {
    data class SimpleAlertEvent(
        val title: String, val message: String, val buttonText: String
    ): NavEvent
    object OpenHomeScreenEvent: NavEvent
    object CloseAuthNavigationFlow: NavEvent
    object LogoutSuccessEvent: NavEvent
    object LogoutFailEvent: NavEvent
}

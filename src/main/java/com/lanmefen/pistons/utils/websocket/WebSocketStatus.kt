/*
 * Connection states that WebSocketManager publishes through its status flow.
 */
package com.lanmefen.pistons.utils.websocket

sealed interface WebSocketStatus{
    object Disconnected: WebSocketStatus
    object Error: WebSocketStatus
    object Connected: WebSocketStatus
}

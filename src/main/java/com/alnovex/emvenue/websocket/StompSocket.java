package com.alnovex.emvenue.websocket;

import android.content.Context;

import kotlin.Unit;

/**
 * The live stats' STOMP connection: updates on the topic go to the socket listener.
 */
class StompSocket {
    private final StompTopicClient client = new StompTopicClient();

    void connectStatsStomp(Context context, String topic, EmkitLiveStatsSocket.SocketListener listener) {
        client.open(topic, listener::onConnectionOpened, data -> {
            listener.onUpdateReceived(data);
            return Unit.INSTANCE;
        }, listener::onConnectionError);
    }

    void disconnectStomp() {
        client.close();
    }
}

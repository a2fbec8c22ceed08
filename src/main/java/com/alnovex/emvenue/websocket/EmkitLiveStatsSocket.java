/*
 * Subscribes to a live stats topic through a StompSocket, parses each text update as GameStats
 * JSON and hands it to an optional listener. Callers set the listener and endpoint with the
 * chained setters and then call connect. The private socket listener sets the connected flag when
 * the socket reports opening and clears it on error or disconnect. On error it reconnects at once
 * with the same context, endpoint and listener.
 */
package com.alnovex.emvenue.websocket;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

public class EmkitLiveStatsSocket {

    Context context;
    private boolean isConnectionOpened = false;
    private StompSocket stompSocket;
    private LiveStatsListener statsListener;
    private String topicEndpoint;

    public EmkitLiveStatsSocket(Context context) {
        this.context = context;
        stompSocket = new StompSocket();

    }

    public EmkitLiveStatsSocket setStatsListener(LiveStatsListener statsListener) {
        this.statsListener = statsListener;
        return this;
    }

    /**
     * The endpoint is passed unchanged to connectStatsStomp, so it must be set before connect is
     * called.
     */
    public EmkitLiveStatsSocket setEndPoint(String endPoint) {
        this.topicEndpoint = endPoint;
        return this;
    }

    public void connect() {
        stompSocket.connectStatsStomp(this.context, topicEndpoint, listener);
    }

    public void disconnect() {
        isConnectionOpened = false;
        stompSocket.disconnectStomp();
    }

    public boolean isConnected() {
        return this.isConnectionOpened;
    }

    /**
     * Java runs field initializers before the constructor body, so this listener already exists
     * when connect passes it to the socket.
     */
    private SocketListener listener = new SocketListener() {
        @Override
        public void onConnectionOpened() {
            isConnectionOpened = true;
        }

        @Override
        public void onUpdateReceived(String data) {
            Log.d("STOMP_SOCKET", "REAL UPDATE RECEIVED: " + data);
            Gson gson = new Gson();
            // The parsed stats are built even when no listener is set; they are simply dropped in
            // that case.
            GameStats gameStats = GsonInstrumentation.fromJson(gson, data, GameStats.class);
            if (statsListener != null) {
                statsListener.onStatsUpdate(gameStats);
            }
        }

        @Override
        public void onConnectionError() {
            // The reconnect passes this same listener, so a successful reconnect sets the
            // connected flag again through onConnectionOpened.
            isConnectionOpened = false;
            // Reconnect with the same endpoint and listener
            stompSocket.connectStatsStomp(context, topicEndpoint, listener);
        }
    };

    interface SocketListener {
        void onConnectionError();

        void onConnectionOpened();

        void onUpdateReceived(String data);
    }
}

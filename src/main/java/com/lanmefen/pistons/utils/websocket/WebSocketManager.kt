/*
 * Keeps a STOMP websocket subscription for live scores tied to an activity's lifecycle, and
 * publishes the results through two state flows. tryStartSocket fetches initial data from the
 * repository and emits it, then connects. After that it suspends while it collects topic frames,
 * merging each parsed LiveScore into the initial data before emitting it. Connection state goes to
 * the status flow. disconnectSocket and the ON_DESTROY handler both clear the shared session
 * before disconnecting it, and the handler also cancels the job that backs this scope.
 */
package com.lanmefen.pistons.utils.websocket

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.lanmefen.pistons.models.livescore.LiveScore
import com.lanmefen.pistons.models.livescore.LiveScoreData
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.network.sports_fwk.SportsFwkRepository
import com.lanmefen.utils.logs.Logger
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import org.hildan.krossbow.stomp.StompClient
import org.hildan.krossbow.stomp.StompSession
import org.hildan.krossbow.stomp.frame.StompCommand
import org.hildan.krossbow.stomp.subscribe
import org.hildan.krossbow.websocket.okhttp.OkHttpWebSocketClient
import kotlin.coroutines.CoroutineContext

class WebSocketManager(activity: AppCompatActivity) : CoroutineScope, LifecycleObserver {
    private var _job: CompletableJob
    private val _handler: CoroutineExceptionHandler
    private val _liveScoreFlow: MutableStateFlow<LiveScoreData?>
    private val _socketStatusFlow: MutableStateFlow<WebSocketStatus>
    private var _session: StompSession? = null
    private val _client: StompClient
    private val _gson: Gson
    private val _url: String = "http://scores.example:8080/SportsFwk/scores"

    val liveScoreFlow get() = _liveScoreFlow
    val socketStatus get() = _socketStatusFlow

    /**
     * Each read combines the IO dispatcher with the supervisor job and the handler, so one failed
     * child does not cancel its siblings and uncaught errors are logged and recorded.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + _job + _handler

    init {
        _job = SupervisorJob()
        _handler = CoroutineExceptionHandler { _, exception ->
            Logger.d(exception.message ?: "")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
        _liveScoreFlow = MutableStateFlow(null)
        _socketStatusFlow = MutableStateFlow(WebSocketStatus.Disconnected)
        _client = StompClient(OkHttpWebSocketClient())
        _gson = Gson()

        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onParentDestroy() {
        Logger.d("#STOMP parentDestroy")
        val session = _session
        _session = null
        // Disconnect runs in a fresh scope because _job is cancelled on the next line, which would
        // also cancel a launch made in this scope.
        if (session != null) CoroutineScope(Dispatchers.IO + _handler).launch { session.disconnect() }
        _job.cancel()
    }


    suspend fun tryStartSocket(): LiveScoreData? {
        // Only Connected short-circuits, so the Error and Disconnected states allow a new attempt.
        if (_socketStatusFlow.value is WebSocketStatus.Connected) return _liveScoreFlow.value //ensure you cant multi connect
        var initData: LiveScoreData? = null
        (SportsFwkRepository.getLiveScore() as? SuccessResponse)?.responseData?.apply {
            initData = this as LiveScoreData
        }
        _liveScoreFlow.emit(initData)
        // An explicit failure returns before connecting; null data, from a failed fetch, still
        // connects but stops at the check below.
        if (initData?.success == false) return initData

        // A failed connect is logged and becomes null, which emits Error and returns the fetched
        // data.
        _session = runCatching { _client.connect(_url) }
            .onFailure { err -> Logger.d("#STOMP error: $err") }
            .getOrNull()
            ?: run {
                _socketStatusFlow.emit(WebSocketStatus.Error)
                return initData
            }
        _socketStatusFlow.emit(WebSocketStatus.Connected)

        // The session stays open here without any subscription.
        if (initData?.success != true) return initData

        // collect suspends until the subscription ends or fails, so the caller stays suspended for
        // the whole subscription and the return below comes only afterwards.
        runCatching {
            _session?.apply {
                subscribe(initData?.messageQueueTopicPath ?: "").collect { frame ->
                    Logger.d("#STOMP data: $initData")
                    Logger.d("#STOMP frame: $frame")
                    Logger.d("#STOMP command: ${frame.command}")
                    val updatedData =
                        initData?.copy(liveScore = _gson.fromJson(frame.bodyAsText, LiveScore::class.java))
                    if (frame.command == StompCommand.DISCONNECT)
                        _socketStatusFlow.emit(WebSocketStatus.Disconnected)
                    _liveScoreFlow.emit(updatedData)
                }
            }
        }.onFailure { err ->
            Logger.d("#STOMP error: $err")
            _socketStatusFlow.emit(WebSocketStatus.Error)
        }
        return initData
    }

    suspend fun disconnectSocket() {
        val session = _session ?: return
        // Clearing first makes a repeated call return early.
        _session = null
        _socketStatusFlow.emit(WebSocketStatus.Disconnected)
        session.disconnect()
    }
}

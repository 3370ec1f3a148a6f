/*
 * Keeps one OkHttp WebSocket to the market-data server and turns its JSON events into EventBus and
 * LiveEventBus posts for ticks, bars and dynamic bars. Creating the object connects at once,
 * onOpen sends the signed connect message, and the server's AUTHORIZATION_RSP starts the heartbeat
 * and replays the last remembered subscription. Closures, failures and bad heartbeat replies all
 * go through reconnectWebSocket, which retries with growing delays and then falls back to a
 * one-minute loop. subScribe and kLineSubScribe record the instrument list and optional inr so a
 * fresh connection can restore them, and stop clears the current socket first so its later
 * callbacks are ignored.
 */
package com.norravio.qihuo.webSocket

import com.norravio.qihuo.constant.AppConstant
import android.util.Log
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.NetworkUtils
import com.example.libbase.bean.EventBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.qihuo.bean.DataBean
import com.norravio.qihuo.bean.DynamicBarBean
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.bean.MinuteParent
import com.norravio.qihuo.bean.ReceiveBean
import com.norravio.qihuo.bean.SimpleBarBean
import com.norravio.qihuo.bean.SimpleTick
import com.norravio.qihuo.bean.SocketBean
import com.norravio.qihuo.bean.SocketLogoutBean
import com.norravio.qihuo.bean.SubscribeBean
import com.norravio.qihuo.bean.SubscribeInstrumentBean
import com.norravio.qihuo.bean.convertData
import java.util.Locale
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.greenrobot.eventbus.EventBus

class MarketWebSocketClient {
    var TAG = "market_socket-> "
    private var webSocket: WebSocket? = null
    private val client = OkHttpClient()
    /**
     * With attempts counted from 0, the five backoff delays are 5 s, 10 s, 20 s, 40 s and 80 s.
     */
    private val MAX_RECONNECT_ATTEMPTS = 5
    private val BASE_RECONNECT_DELAY = 5000L
    /**
     * Reset to 0 in onOpen, so the backoff restarts after any successful connection.
     */
    private var reconnectAttempt = 0
    /**
     * Set while a reconnect coroutine is pending, so only one such coroutine runs at a time.
     */
    private var isReconnecting = false
    /**
     * Set true in onOpen and false on close or failure; it gates heartbeats and ends the
     * one-minute retry loop.
     */
    private var isConnected = false
    /**
     * A copy of the last subscribed ids, which is replayed after authorization and unsubscribed
     * before each replay.
     */
    private var lastInstrumentList = arrayListOf<String>()
    /**
     * Non-null means the last subscription came from kLineSubScribe with this inr; null means it
     * came from subScribe.
     */
    private var lastInr: String? = null
    private var heartbeatJob: Job? = null

    init {
        connectWebSocket()
    }

    // 建立WebSocket连接
    private fun connectWebSocket() {
        val request = Request.Builder()
            .url(AppConstant.HQ_WEBSOCKET_URL)
            .build()

        // newWebSocket returns at once, and the listener callbacks below arrive later on OkHttp
        // threads.
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                Log.e(TAG, "onOpen: ")
                reconnectAttempt = 0
                isConnected = true
                sendConnectMessage()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                Log.e(TAG, "onMessage: $text")
                // After stop() or a reconnect, the field points to another socket or to null, so
                // late messages from the old one are dropped.
                if (webSocket !== this@MarketWebSocketClient.webSocket) return // a stopped or replaced socket
                // The envelope's data field is itself a JSON string, and each event type parses it
                // again into its own bean.
                val receiveBean = JSON.parseObject(text, ReceiveBean::class.java)
                when (receiveBean.event) {
                    "TICK_DATA" -> {
                        val simpleTickBean = JSON.parseObject(receiveBean.data, SimpleTick::class.java)
                        val tick = simpleTickBean.convertData()
                        // One converted tick goes to two buses: EventBus under an action name and
                        // LiveEventBus as an InstrumentValueBean.
                        EventBus.getDefault().post(EventBean("action_hq_tick_data", tick))
                        LiveEventBus.get(
                            "action_tick_data_refresh",
                            InstrumentValueBean::class.java
                        ).post(tick)
                    }

                    "BAR_DATA_1m" -> {
                        // Only 1-minute bars are posted twice, as a chart bean and as a
                        // MinuteParent under the key "1m".
                        val simpleBarBean = JSON.parseObject(receiveBean.data, SimpleBarBean::class.java)
                        val chartBean = simpleBarBean.convertData()
                        EventBus.getDefault().post(EventBean("action_hq_bar_data_type", chartBean))
                        val timeSharingChartBean =
                            MinuteParent.convertData(simpleBarBean)
                        EventBus.getDefault().post(EventBean("1m", timeSharingChartBean))
                    }

                    "BAR_DATA_5m" ->{
                        // Other intervals post only a MinuteParent, with the interval name as the
                        // event key.
                        val timeSharingChartBean =
                            MinuteParent.convertData(JSON.parseObject(receiveBean.data, SimpleBarBean::class.java))
                        EventBus.getDefault().post(EventBean("5m", timeSharingChartBean))
                    }

                    "BAR_DATA_15m" ->{
                        val timeSharingChartBean =
                            MinuteParent.convertData(JSON.parseObject(receiveBean.data, SimpleBarBean::class.java))
                        EventBus.getDefault().post(EventBean("15m", timeSharingChartBean))
                    }

                    "BAR_DATA_30m" ->{
                        val timeSharingChartBean =
                            MinuteParent.convertData(JSON.parseObject(receiveBean.data, SimpleBarBean::class.java))
                        EventBus.getDefault().post(EventBean("30m", timeSharingChartBean))
                    }

                    "BAR_DATA_1d" ->{
                        val timeSharingChartBean =
                            MinuteParent.convertData(JSON.parseObject(receiveBean.data, SimpleBarBean::class.java))
                        EventBus.getDefault().post(EventBean("1d", timeSharingChartBean))
                    }

                    "BAR_DATA_DYNAMIC" -> {
                        val dynamicTickDataBean = JSON.parseObject(receiveBean.data, DynamicBarBean::class.java)
                        EventBus.getDefault().post(EventBean("action_hq_bar_data_dynamic", dynamicTickDataBean))
                    }

                    "AUTHORIZATION_RSP" -> {
                        // Authorization must come before subscriptions, so the remembered ones are
                        // only resent from here.
                        startHeartbeat()
                        if (lastInstrumentList.isNotEmpty()) {
                            unSubScribe()
                            val inr = lastInr
                            // The replay repeats the last call exactly: kLineSubScribe when an inr
                            // was stored, otherwise subScribe.
                            if (inr != null) kLineSubScribe(inr, lastInstrumentList) else subScribe(lastInstrumentList)
                        } else {
                            // With nothing remembered, a plain string event asks listeners to send
                            // their instrument list.
                            EventBus.getDefault().post("action_hq_instrument_subscribe")
                        }
                    }
                    "HEARTBEAT_RSP" -> {
                        // Any heartbeat reply other than "success" is treated as a broken session.
                        if ("success" != receiveBean.data) {
                            reconnectWebSocket()
                        }
                    }
                }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answering the server's close with code 1000 completes the close handshake, which
                // then leads to onClosed.
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Log.e(TAG, "onClosed: ")
                // stop() has already cleared the field, so a deliberate close never triggers a
                // reconnect.
                if (webSocket === this@MarketWebSocketClient.webSocket) {
                    isConnected = false
                    reconnectWebSocket()
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Log.e(TAG, "onFailure: ")
                // Marks the client disconnected and schedules a reconnect, as onClosed does.
                isConnected = false
                reconnectWebSocket()
            }
        })
    }

    fun reconnectWebSocket() {
        // For example, with reconnectAttempt at 2 the coroutine waits 20 s, replaces the socket,
        // and raises the count to 3.
        if (!isReconnecting && reconnectAttempt < MAX_RECONNECT_ATTEMPTS) {
            isReconnecting = true
            CoroutineScope(Dispatchers.IO).launch {
                val delay = exponentialBackoff(reconnectAttempt)
                delay(delay)
                stop()
                connectWebSocket()
                // The count is raised after the new connection starts; if that connection opens,
                // onOpen sets it back to 0.
                reconnectAttempt++
                isReconnecting = false
            }
        } else if (!isReconnecting) {
            // Once five attempts are used up, it waits a minute and then reconnects every minute
            // until onOpen sets isConnected.
            isReconnecting = true
            CoroutineScope(Dispatchers.IO).launch{
                delay(60000)
                while (!isConnected) {
                    stop()
                    connectWebSocket()
                    delay(60000)
                }
                isReconnecting = false
            }
        }
    }

    /**
     * Gives BASE_RECONNECT_DELAY times 2 to the power attempt, e.g. attempt 3 gives 5000 × 8 =
     * 40000 ms.
     */
    private fun exponentialBackoff(attempt: Int): Long {
        return (BASE_RECONNECT_DELAY * 2.0.pow(attempt.toDouble())).toLong()
    }

    private fun startHeartbeat() {
        // The job is kept so stop() can cancel it; cancelling it also ends the collection of the
        // flow.
        heartbeatJob = CoroutineScope(Dispatchers.IO).launch {
            heartbeatFlow().collect {
                sendHeart()
            }
        }
    }

    /**
     * A cold flow whose first beat comes 10 s after collection starts, then every 10 s until it is
     * cancelled.
     */
    private fun heartbeatFlow(): Flow<Unit> = flow {
        delay(10000)
        while (true) {
            emit(Unit)
            delay(10000)
        }
    }


    /**
     *  建立连接
     * */
    private fun sendConnectMessage() {
        // The IPv4 address and the Android ID identify the device in both the signature and the
        // message.
        val ip = NetworkUtils.getIPAddress(true)
        val androidID = DeviceUtils.getAndroidID()
        val signSource = androidID + "-" + ip + "-" + "android" + "@" + "trade-system" + "@"
        // The signature is the lowercase hex MD5 of the Android ID, IP and fixed suffixes joined
        // as shown.
        val md5 = EncryptUtils.encryptMD5ToString(signSource).lowercase(Locale.getDefault())

        val dataBean = DataBean(
            androidID,
            ip,
            md5,
            "android"
        )

        val socketBean = SocketBean(data = dataBean)

        // The connect message carries the MD5 signature, so only the device and IP are logged
        Log.e(TAG, "${TAG}连接参数: $androidID, $ip")
        webSocket?.send(JSON.toJSONString(socketBean))
    }


    fun sendHeart() {
        // Beats are skipped while disconnected, though the heartbeat flow keeps running until
        // stop().
        if (isConnected) {
            val heartBeatBean = HashMap<String, String>()
            heartBeatBean["event"] = "HEARTBEAT"
            Log.e(TAG, "heart: $heartBeatBean")
            webSocket?.send(JSON.toJSONString(heartBeatBean))
        }
    }

    fun unSubScribe() {
        // Uses the remembered list, so it unsubscribes whatever the last subscribe or
        // kLineSubScribe call registered.
        if (lastInstrumentList.isNotEmpty()) {
            val subScribeBean = SubscribeInstrumentBean(
                data = SubscribeBean(action = "unsubscribe", instrumentIds = lastInstrumentList)
            )
            webSocket?.send(JSON.toJSONString(subScribeBean))
        }
    }

    fun subScribe(instrumentIds: ArrayList<String>) {
        Log.e(TAG,"合约集合: $instrumentIds")
        // The JSON round trip stores a separate copy, so later changes to the caller's list do not
        // alter what is replayed.
        lastInstrumentList = JSON.parseArray(JSON.toJSONString(instrumentIds), String::class.java) as ArrayList<String>
        lastInr = null
        // After stop() (the main screen was destroyed) the next subscription connects again;
        // AUTHORIZATION_RSP then resubscribes.
        if (webSocket == null && !isReconnecting) connectWebSocket()
        val subScribeBean = SubscribeInstrumentBean(data = SubscribeBean(instrumentIds = instrumentIds))
        // The request is also sent right away; when a new connection was just started, the replay
        // after AUTHORIZATION_RSP sends it again.
        webSocket?.send(JSON.toJSONString(subScribeBean))
    }

    fun kLineSubScribe(inr:String, instrumentIds: ArrayList<String>) {
        // Same bookkeeping as subScribe, but the stored inr makes the replay after authorization
        // use this method.
        lastInstrumentList = JSON.parseArray(JSON.toJSONString(instrumentIds), String::class.java) as ArrayList<String>
        lastInr = inr
        if (webSocket == null && !isReconnecting) connectWebSocket()
        var subScribeBean = SubscribeInstrumentBean(data = SubscribeBean(inr = inr,instrumentIds = instrumentIds))
        webSocket?.send(JSON.toJSONString(subScribeBean))


    }

    /**
     * Sends the logout bean on the given socket, which stop() passes in after clearing the field.
     */
    private fun logout(socket: WebSocket){
        val json = JSON.toJSONString(SocketLogoutBean())
        socket.send(json)
    }

    fun stop() {
        val closing = webSocket
        // Does nothing when there is no current socket, so repeated calls are harmless.
        if (closing != null){
            // Cleared before the logout, so onClosed never takes this socket for the current one
            webSocket = null
            logout(closing)
            closing.close(1000, "正常关闭连接")
            // The heartbeat stops with the socket; the next AUTHORIZATION_RSP starts a new one.
            heartbeatJob?.cancel()
            heartbeatJob = null
        }

    }

}

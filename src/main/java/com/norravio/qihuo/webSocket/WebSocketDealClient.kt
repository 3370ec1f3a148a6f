/*
 * Keeps one OkHttp WebSocket open to the trading endpoint in AppConstant.JY_WEBSOCKET_URL and
 * turns its JSON text messages into LiveEventBus posts. start() opens the socket. After that,
 * initConnectAndHeart() sends the login and heartbeat payloads, and subScribe and unSubScribe send
 * event requests over the same socket. Incoming text is parsed as ReceiveBean2 and routed by its
 * event field to a bus channel. The shared isResetConnect flag is set by close, failure or a
 * failed server heartbeat, and cleared by any received text; the handler reads it to keep posting
 * action_heartbeat_close at growing intervals. stop() sends a logout payload before closing with
 * code 1000.
 */
package com.norravio.qihuo.webSocket

import com.norravio.qihuo.constant.AppConstant
import android.os.Handler
import android.os.Message
import android.util.Log

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.qihuo.bean.DataBeans
import com.norravio.qihuo.bean.DataHeartbeatBeans
import com.norravio.qihuo.bean.ReceiveBean2
import com.norravio.qihuo.bean.SocketDealBean
import com.norravio.qihuo.bean.SocketHeartbeatBean
import com.norravio.qihuo.bean.SocketLogoutBean
import com.norravio.qihuo.bean.SubscribeBean2
import com.norravio.qihuo.bean.SubscribeInstrumentBean2
import com.norravio.qihuo.utils.UserInfoUtils

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

/**
 * @desc:  webSocket 客户端
 */
object WebSocketDealClient  {
    var TAG = "交易 socket"
    var client: OkHttpClient? = null
    @JvmStatic
    var isResetConnect  = false

    /**
     * Null until start() runs, so every send in this object is skipped silently before then.
     */
    var webSocket: WebSocket? = null
    /**
     * Multiplier in seconds for the retry delay, so a value of 1 means 1000 ms.
     */
    private var intervalTime = 1L

    /**
     * 开启服务
     */
    @JvmStatic
    fun start(){
        // A fresh client and socket are created on every call, and the listener below is bound to
        // the new socket only.
        webSocket = null
        client = null
        client = OkHttpClient()
        val request = Request.Builder().url(AppConstant.JY_WEBSOCKET_URL).build()
        webSocket = client?.newWebSocket(request, object : WebSocketListener(){
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Log.e(TAG, "$TAG webSocket已关闭--> 失败编号：$code  失败原因：$reason", )
                isResetConnect = true
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                Log.e(TAG, "$TAG webSocket关闭中--> 失败编号：$code  失败原因：$reason", )
                // Answering the peer's close with code 1000 completes the close handshake, after
                // which onClosed fires. Only onFailure schedules a retry message; both close
                // callbacks just set the flag.
                webSocket.close(1000, "关闭连接")
                isResetConnect = true
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Log.e(TAG, "$TAG onFailure: ${t.message}", )
                isResetConnect = true
                // Dropping any pending message 1 first leaves at most one retry queued. With
                // intervalTime at 1, the first retry fires after 1000 ms.
                handler.removeMessages(1)
                handler.sendEmptyMessageDelayed(1, 1000 * intervalTime)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // Receiving any text counts as proof the link is alive. This clears the reconnect
                // flag even when the payload is later ignored, and the retry interval starts again
                // at 1 s.
                isResetConnect = false
                intervalTime = 1L
                Log.e(TAG, "$TAG onMessage: $text", )
                var bean = JSON.parseObject<ReceiveBean2>(text,ReceiveBean2::class.java)
                // Messages with null or empty data are dropped, and so are events not listed
                // below.
                if(!bean.data.isNullOrEmpty()){
                    when(bean.event){
                        "ORDER_STATUS_CHANGED"-> { //订单状态变化
                            LiveEventBus.get("ORDER_STATUS_CHANGED", ReceiveBean2::class.java).post(bean)
                        }
                        "TRADE_NEW"->{        //新的成交记录
                            LiveEventBus.get("TRADE_NEW", ReceiveBean2::class.java).post(bean)
                        }
                        "POSITION_NEW"->{     //持仓变化
                            LiveEventBus.get("POSITION_NEW", ReceiveBean2::class.java).post(bean)
                        }
                        "POSITION_EMPTY"-> {  //持仓清空
                            LiveEventBus.get("POSITION_EMPTY", ReceiveBean2::class.java).post(bean)

                        }
                        "ACCOUNT_FUNDS_CHANGED"-> {    //账号资金变动
                            LiveEventBus.get("ACCOUNT_FUNDS_CHANGED", ReceiveBean2::class.java).post(bean)

                        }
                        "POSITION_FUNDS_CHANGED"-> {  //仓位资金变动
                            LiveEventBus.get("POSITION_FUNDS_CHANGED", ReceiveBean2::class.java).post(bean)

                        }
                        "SERVER_HEARTBEAT"-> { //服务器心跳
                            // Any heartbeat data other than the exact string success marks the
                            // link for reset and posts 2 on the same channel the handler uses. No
                            // retry message is scheduled here.
                            if("success" !=bean.data){
                                isResetConnect = true
                                LiveEventBus.get("action_heartbeat_close", String::class.java).post("2")
                            }
                        }
                        "CONDITION_TRIGGER_EVENT"->{//条件单触发/平仓单触发
                            LiveEventBus.get("CONDITION_ORDER", ReceiveBean2::class.java).post(bean)
                        }
                        "PROFIT_LOSS_TRIGGER_EVENT"->{//盈损单触发/平仓单触发
                            LiveEventBus.get("PROFIT_LOSS_ORDER", ReceiveBean2::class.java).post(bean)
                        }
                        "AUTH_FAILED"->{ //未登录
                            LiveEventBus.get("AUTH_FAILED",String::class.java).post("失效")
                        }
                        "AUTHORIZATION_SUCCESS"->{
                            // A successful login only signals listeners on subScribe; no
                            // subscription is sent from here.
                            LiveEventBus.get("subScribe",Boolean::class.java).post(true)
                        }
                    }
                }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                Log.e(TAG, "$TAG onMessage: $bytes", )
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                Log.e(TAG, "$TAG onOpen: ${response.message}", )
            }

        })
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this
     * object. Message what 1 is the only code it acts on.
     */
    val handler = object : Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if(1==msg.what){
                if(isResetConnect){
                    // Nothing is posted or rescheduled while isResetConnect is false, so a
                    // received message stops the chain at its next tick.
                    LiveEventBus.get("action_heartbeat_close", String::class.java).post("2")
                    // Each retry multiplies the delay by ten, so retries fire after 10 s, 100 s,
                    // 1000 s, and so on, until a message resets the interval. Because
                    // intervalTime is a Long, repeated multiplication eventually overflows.
                    intervalTime *=10
                    this.sendEmptyMessageDelayed(1, 1000 * intervalTime)
                }
            }

        }
    }

    @JvmStatic
    fun initConnectAndHeart(){
        // Without a logged-in user nothing is sent. If the user has no token, the let calls below
        // return null and data is sent as null.
        if(null == UserInfoUtils.getUserInfo()){
            return
        }
        val ip = NetworkUtils.getIPAddress(true)
        val androidId = DeviceUtils.getAndroidID()
        // Device Android ID and IPv4 address identify the client alongside the token. The login
        // payload is sent before the heartbeat payload.
        val socketDealBean = SocketDealBean(
            data = UserInfoUtils.getUserInfo()?.token?.let { DataBeans(it, androidId,ip, "1.0.0.1","app","") }
        )
        Log.e(TAG, "初始化连接: $socketDealBean", )
        val result = JSON.toJSONString(socketDealBean)
        webSocket?.send(result)
        val socketHeartbeatBean = SocketHeartbeatBean(
        data =UserInfoUtils.getUserInfo()?.token?.let { DataHeartbeatBeans(it, androidId,ip, "1.0.0.1","app","") }

        )
        Log.e(TAG, "initConnectAndHeart: $socketHeartbeatBean", )
        val result2 = JSON.toJSONString(socketHeartbeatBean)
        webSocket?.send(result2)
    }
    /**
     * Builds the same SubscribeInstrumentBean2 shape as subScribe; only the caller's event string
     * tells the server what to do.
     */
    fun unSubScribe(event:String){
        val socketDealBean = SubscribeInstrumentBean2(
            event = event,
            data = SubscribeBean2("app")
        )
        val result = JSON.toJSONString(socketDealBean)
        webSocket?.send(result)
    }
    fun subScribe(event:String){
        val socketDealBean = SubscribeInstrumentBean2(
            event = event,
            data = SubscribeBean2("app")
        )
        val result = JSON.toJSONString(socketDealBean)
        webSocket?.send(result)
    }
    /**
     * 退登通知
     */
    @JvmStatic
    fun logout(){
        // Built with default constructor values only, so the payload carries no user-specific data
        // here.
        val socketDealBean = SocketLogoutBean(
        )
        val result = JSON.toJSONString(socketDealBean)
        Log.e(TAG, "logout: $result", )
        webSocket?.send(result)
    }

    /**
     * 停止服务
     */
    fun stop(){
        // Logout is sent before close so it goes out on the still-open socket. The webSocket
        // reference is kept after closing.
        if(null != webSocket){
            logout()
            //正常关闭
            webSocket?.close(1000, "正常关闭连接")
        }
    }
}

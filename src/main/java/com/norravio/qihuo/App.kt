/*
 * by lazy builds the client on first access under its default lock, so every caller shares the
 * same instance.
 */
package com.norravio.qihuo

import com.example.libbase.BaseApplication
import com.norravio.qihuo.webSocket.MarketWebSocketClient

/**
 * The application: holds the one market-data socket client that the quote screens and the trading tab share.
 * It connects when a screen first asks for it.
 */
class App : BaseApplication() {
    val marketWebSocketClient: MarketWebSocketClient by lazy { MarketWebSocketClient() }
}

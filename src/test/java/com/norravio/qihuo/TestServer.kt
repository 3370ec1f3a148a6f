/*
 * Gives the Robolectric tests one local server for the whole JVM and a wait loop. The loop lets
 * main-looper callbacks run while replies arrive on network threads.
 */
package com.norravio.qihuo

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Starts the stand-in server once per test run on the port that the qihuo.server setting names, and waits on the main looper. */
object TestServer {
    fun start() {
        // The running flag lives in the system properties, which every test class in the JVM
        // shares. Locking on them makes the check and the start one step, so later calls return
        // without starting the server again.
        synchronized(System.getProperties()) {
            if (System.getProperty("stubserver.running") != null) return
            // The port is the text after the first colon of qihuo.server. The property must be
            // set, or the !! throws.
            StubServer.start(System.getProperty("qihuo.server")!!.substringAfter(':').toInt())
            System.setProperty("stubserver.running", "true")
        }
    }

    /** Runs the main looper until [done] holds (network replies arrive on other threads), failing after [millis]. */
    fun waitUntil(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The deadline is checked only after done, so a condition that is already true returns
            // even past the deadline. Otherwise the loop throws IllegalStateException.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}

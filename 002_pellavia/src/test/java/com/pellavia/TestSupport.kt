package com.pellavia

import android.os.Looper
import com.therouter.setContext
import com.therouter.router.initRouteMap
import com.therouter.router.sendPendingNavigator
import com.therouter.router.initedRouteMap
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Does the host's part for TheRouter, which Robolectric leaves out: the Context that its manifest
 * provider hands it (this test's application), then its route map, read at once rather than on
 * TheRouter's own thread, which races the test.
 */
fun startRouter() {
    setContext(RuntimeEnvironment.getApplication())
    initRouteMap()
    initedRouteMap = true
    sendPendingNavigator()
}

/** Runs the main looper until [done] holds. */
fun idleUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Starts the stand-in server in stubs/ once for the whole run, and points the app's API at it. */
fun startServer() {
    if (System.getProperty("pellavia.api") != null) return
    val data = java.io.File("stubs/data").listFiles()!!.map { it.path }.filter { it.endsWith(".json") }.sorted()
    val server = ProcessBuilder(listOf("python3", "stubs/server/server.py", "--port", "0") + data).redirectErrorStream(true).start()
    Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
    val port = server.inputStream.bufferedReader().readLine().substringAfterLast(' ')
    System.setProperty("pellavia.api", "http://localhost:$port/")
}

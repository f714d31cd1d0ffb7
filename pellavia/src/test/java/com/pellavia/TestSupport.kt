package com.pellavia

import android.os.Looper
import com.pellavia.comm.net.ApiClient
import com.pellavia.comm.utils.EncryptUtil
import com.pellavia.comm.utils.UserManager
import com.pellavia.www.company.gpga.mine.base.MineApi
import com.therouter.setContext
import com.therouter.router.initRouteMap
import com.therouter.router.sendPendingNavigator
import com.therouter.router.initedRouteMap
import kotlinx.coroutines.runBlocking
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

/** Logs [phone] in on the stand-in server with the SMS code that it issues. */
fun loginAs(phone: String) = runBlocking {
    val api = ApiClient.create(MineApi::class.java)
    val e = EncryptUtil.getInstance()
    val code = (api.getCode(mapOf("username" to e.encrypt(phone))).data as Map<*, *>)["sms"] as String
    UserManager.loginInfo = api.login(mapOf("username" to e.encrypt(phone), "password" to e.encrypt(code))).data!!
}

/** Runs [block] while the location stand-in reports [place] ("latitude,longitude,city,district"). */
fun <T> locatedAt(place: String, block: () -> T): T {
    System.setProperty("pellavia.location", place)
    try {
        return block()
    } finally {
        System.clearProperty("pellavia.location")
    }
}

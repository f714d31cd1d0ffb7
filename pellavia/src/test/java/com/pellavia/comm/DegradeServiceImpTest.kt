/*
 * Checks where a route with no screen of its own ends up. Web and login addresses open the simple
 * web screen with the route as its URL, and any other route opens the error screen. Every test
 * sets up routing first through startRouter.
 */
package com.pellavia.comm

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.pellavia.comm.ui.ErrorActivity
import com.pellavia.comm.ui.SimpleWebActivity
import com.pellavia.startRouter
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DegradeServiceImpTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = startRouter()

    /**
     * Navigates to url with a title extra, runs the main looper so the navigation completes, and
     * returns the intent of the activity that was started.
     */
    private fun lost(url: String): Intent {
        TheRouter.build(url).withString("title", "Notice").navigation()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun webAddressOpensSimpleWebWithTheLostRoutesExtras() {
        val intent = lost("https://news.example.org/page/7")
        assertEquals(SimpleWebActivity::class.java.name, intent.component!!.className)
        assertEquals("https://news.example.org/page/7", intent.getStringExtra("URL"))
        assertEquals("Notice", intent.getStringExtra("title"))
        // Builds the web screen from that intent to check that its WebView loads the address
        // carried in URL.
        val screen = Robolectric.buildActivity(SimpleWebActivity::class.java, intent).setup().get()
        val web = screen.findViewById<WebView>(com.pellavia.comm.R.id.web_view)
        assertEquals("https://news.example.org/page/7", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun loginAddressOpensSimpleWeb() {
        val intent = lost("login://bind")
        assertEquals(SimpleWebActivity::class.java.name, intent.component!!.className)
        assertEquals("login://bind", intent.getStringExtra("URL"))
    }

    @Test
    fun anyOtherLostRouteOpensTheErrorScreen() {
        // A path absent from the route map that is neither a web nor a login address falls to the
        // error screen.
        assertEquals(ErrorActivity::class.java.name, lost("/nowhere/page").component!!.className)
    }
}

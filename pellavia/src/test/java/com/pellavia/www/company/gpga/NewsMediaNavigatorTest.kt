/*
 * Checks that NewsMediaNavigator.start turns each kind of news, column and media entry into the
 * right route and extras. A default navigation callback records every navigator asked for, found
 * or lost, and passes lost ones on to DegradeServiceImp. opens compares the first recorded
 * navigator with the expected path and extras, then compares the started activity with the
 * expected screen.
 */
package com.pellavia.www.company.gpga

import android.os.Looper
import com.pellavia.comm.DegradeServiceImp
import com.pellavia.comm.entity.*
import com.pellavia.comm.ui.*
import com.pellavia.comm.utils.NewsMediaNavigator as N
import com.pellavia.comm.utils.NewsMediaNavigator.start
import com.pellavia.startRouter
import com.therouter.router.*
import com.therouter.router.interceptor.NavigationCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsMediaNavigatorTest {
    /**
     * Cleared before each case, so asked[0] is the first navigator that case asked for.
     */
    private val asked = mutableListOf<Navigator>()

    /** [open] asks for [path] with [extras] (as its screen's __TheRouter__Autowired reads them) and shows that screen, or the lost-route one until it exists. */
    private fun opens(path: String, vararg extras: Pair<String, Any>, open: () -> Unit) {
        asked.clear()
        open()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(path, asked[0].simpleUrl)
        extras.forEach { (key, value) -> assertEquals("$path $key", value, asked[0].extras.get(key)) }
        // A path in the route map must start its own screen. Otherwise a web address must fall to
        // SimpleWebActivity and any other path to ErrorActivity.
        val screen = matchRouteMap(path)?.className ?: (if (path.startsWith("http")) SimpleWebActivity::class else ErrorActivity::class).java.name
        assertEquals(path, screen, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachKindOpensItsScreenOrTheLostRouteScreen() {
        startRouter()
        defaultNavigationCallback(object : NavigationCallback() {
            override fun onFound(navigator: Navigator) { asked += navigator }
            override fun onLost(navigator: Navigator) {
                asked += navigator
                DegradeServiceImp().onLost(navigator)
            }
        })
        opens("/news/details", "ID" to 1) { start(NewsEntity(contentid = 1, modelid = N.NEWS)) }
        // Video uses the same route as a news item and differs only by the BOOLEAN extra set to
        // true.
        opens("/news/details", "ID" to 2, "BOOLEAN" to true) { start(NewsEntity(contentid = 2, modelid = N.VIDEO)) }
        opens("/news/atlas", "ID" to 3) { start(NewsEntity(contentid = 3, modelid = N.GALLERY)) }
        opens("/news/special", "ID" to 4) { start(NewsEntity(contentid = 4, modelid = N.SPECIAL)) }
        // Live entries carry their stream address as URL rather than an id.
        opens("/news/live", "URL" to "rtmp://live/5") { start(NewsEntity(modelid = N.LIVE, url = "rtmp://live/5")) }
        opens("https://a.example/6") { start(NewsEntity(modelid = N.LINK, url = "https://a.example/6")) }
        // The column id is passed as start's second argument, not taken from the entity.
        opens("/news/newsList", "ID" to 7, "TYPE" to N.MENU_NEWS_LIST, "TITLE" to "Local") { start(NewsMediaEntity(type = N.MENU_NEWS_LIST, title = "Local"), 7) }
        opens("/news/specialList", "ID" to 8) { start(NewsMediaEntity(id = 8, type = N.MENU_SPECIAL_LIST)) }
        opens("/news/leader") { start(NewsMediaEntity(type = N.MENU_LEADER)) }
        opens("/media/list", "ID" to 9, "TYPE" to N.MENU_MEDIA_LIST) { start(MediaEntity(id = 9, type = N.MENU_MEDIA_LIST)) }
        opens("/media/fm", "ID" to 10, "TYPE" to N.MENU_FM) { start(MediaEntity(id = 10, type = N.MENU_FM)) }
        opens("/media/tv", "ID" to 11, "TYPE" to N.MENU_TV) { start(MediaEntity(id = 11, type = N.MENU_TV)) }
        opens("/media/paper", "ID" to 12) { start(MediaEntity(id = 12, type = N.MENU_PAPER)) }
        opens("/volunteer/index") { start(MediaEntity(type = N.MENU_VOLUNTEER)) }
    }
}

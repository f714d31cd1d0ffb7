/*
 * Drives app start-up against the local test server. It covers the launcher chain into the main
 * screen and its tabs, the update offer, event reporting through LiveEventBus, and push taps both
 * while the app runs and on a cold start. setUp starts the server and routing before each test.
 * main records the controller it builds so that tearDown can destroy it. tap hands
 * PushMessageService a notification whose extras are item as JSON.
 */
package com.pellavia.www.company.gpga

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.jpush.android.api.NotificationMessage
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.*
import com.pellavia.comm.Constants
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.ui.*
import com.pellavia.comm.utils.*
import com.pellavia.www.company.gpga.comm.view.*
import com.pellavia.www.company.gpga.comm.vm.MainViewModel
import com.pellavia.www.company.gpga.entity.UpdateAppEntity
import com.pellavia.www.company.gpga.service.PushMessageService
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private var screen: ActivityController<MainActivity>? = null
    /**
     * Returns the view model scoped to that activity, which is the same instance on every read for
     * that screen.
     */
    private val MainActivity.model get() = ViewModelProvider(this).get(MainViewModel::class.java)
    /**
     * Its LINK modelid and url make the pushed item open as a web page, which the push tests
     * expect.
     */
    private val item = NewsEntity(contentid = 7, modelid = NewsMediaNavigator.LINK, url = "https://news.example.org/7")

    @Before
    fun setUp() {
        startServer()
        startRouter()
    }

    /** A live main screen's event observers would count again, and it would stand for a running app, in a later test. */
    @After
    fun tearDown() {
        // This is null when a test never built the main screen, and then every step is skipped.
        screen?.pause()?.stop()?.destroy()
    }

    private fun main(intent: android.content.Intent? = null) =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { screen = it }.setup().get()

    private fun tap() = PushMessageService().onNotifyMessageOpened(app, NotificationMessage().apply { notificationExtras = Gson().toJson(item) })

    /** Robolectric hands out the started screens latest first. */
    private fun next() = shadowOf(app).nextStartedActivity

    @Test
    fun launcherOpensMainWithTheServersTabs() {
        Robolectric.buildActivity(LoadingActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val main = main(next())
        val tabs = main.binding.tabLayout
        // The tabs come from the server, so the looper runs until at least one exists.
        idleUntil { tabs.tabCount > 0 }
        assertEquals(listOf("News", "Video", "Media", "Web", "Mine"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        tabs.getTabAt(3)!!.select()
        // One second of looper time lets the fourth tab's fragment attach before its URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Constants.V_URL + "service", main.supportFragmentManager.fragments.filterIsInstance<SimpleWebFragment>()[0].url)
    }

    @Test
    fun onlyANewerVersionIsOffered() {
        val model = main().model
        idleUntil { model.getUpdateAppLiveData.value != null }
        val offer = ShadowDialog.getLatestDialog()
        assertEquals("New version 1.1.0", offer.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text)
        // Neither the installed version nor a lower one may open another dialog, so the list of
        // shown dialogs must still hold only the first offer.
        model.getUpdateAppLiveData.value = UpdateAppEntity(versionCode = AppUtils.getAppVersionCode())
        model.getUpdateAppLiveData.value = UpdateAppEntity(versionCode = 0)
        assertEquals(listOf(offer), ShadowDialog.getShownDialogs())
    }

    @Test
    fun reportedEventsAreCountedByTheServer() {
        val vm = main().model
        for (n in 1..2) {
            LiveEventBus.get(Constants.ON_PAGE_FINISHED, NewsEntity::class.java).post(NewsEntity(contentid = 9001, catid = 3))
            // The server's count grows by one per report. Gson reads JSON numbers into a map as
            // doubles, which is why the expected text shows 1.0 and 2.0.
            idleUntil { vm.addNewsHitLiveData.value.toString() == "{contentid=9001.0, count=$n.0}" }
        }
        LiveEventBus.get(Constants.VIDEO_PLAY_END, NewsEntity::class.java).post(NewsEntity(contentid = 9002, catid = 4))
        LiveEventBus.get(Constants.AUTH_KEY, String::class.java).post("code-7")
        idleUntil { vm.addEndBroadcastingLiveData.value != null && vm.uploadAuthCodeLiveData.value != null }
        assertEquals("{contentid=9002.0, count=1.0}", vm.addEndBroadcastingLiveData.value.toString())
        assertEquals("code-7", (vm.uploadAuthCodeLiveData.value as Map<*, *>)["auth"])
        assertEquals("code-7", UserManager.authCode)
    }

    @Test
    fun pushWhileRunningOpensTheItemAtOnce() {
        main()
        tap()
        shadowOf(Looper.getMainLooper()).idle()
        val page = next()
        assertEquals(SimpleWebActivity::class.java.name, page.component!!.className)
        assertEquals(item.url, page.getStringExtra("URL"))
    }

    @Test
    fun pushOnColdStartOpensLoadingThenMainThenTheItem() {
        // With no main screen alive, the tap starts the loading screen with the item as its DATA
        // extra instead of opening the item.
        tap()
        val loading = next()
        assertEquals(LoadingActivity::class.java.name, loading.component!!.className)
        assertEquals(item, loading.getParcelableExtra<NewsEntity>("DATA"))
        Robolectric.buildActivity(LoadingActivity::class.java, loading).setup()
        // The item's page is taken before the main screen's intent because started intents come
        // back latest first.
        val page = next()
        assertEquals(MainActivity::class.java.name, next().component!!.className)
        assertEquals(item.url, page.getStringExtra("URL"))
    }
}

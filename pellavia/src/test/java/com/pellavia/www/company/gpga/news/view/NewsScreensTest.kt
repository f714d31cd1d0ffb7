/*
 * Robolectric tests open each news screen the way the app does: through TheRouter paths,
 * NewsMediaNavigator.start or a click, with router and server started before every test. Fragments
 * reached by route are committed into one lazily built host activity. Whole screens go through
 * open, which runs a navigation action, idles the main looper and builds the activity named by the
 * next started intent. page, list and tap then reach the screen's fragments and BaseQuickAdapter
 * lists, and tap fires the item click listener directly rather than touching a row. Results are
 * polled with idleUntil until titles or view states match.
 */
package com.pellavia.www.company.gpga.news.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.*
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.piasy.biv.view.BigImageView
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.entity.*
import com.pellavia.comm.utils.*
import com.pellavia.comm.works.CollectWorker
import com.pellavia.idleUntil
import com.pellavia.locatedAt
import com.pellavia.loginAs
import com.pellavia.startRouter
import com.pellavia.startServer
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.entity.*
import com.pellavia.www.company.gpga.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.gpga.news.ui.view.*
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel
import com.therouter.TheRouter
import com.therouter.router.Navigator
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Each screen as the app opens it, against the stand-in server. */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class NewsScreensTest {
    /**
     * Built on first use and kept as a controller, so a test can later pause and resume the host.
     */
    private val host by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup() }

    @Before
    fun setUp() {
        startRouter()
        startServer()
    }

    /**
     * Commits with commitNow so the fragment's view exists when route returns.
     */
    private fun <F : Fragment> route(navigator: Navigator): F = navigator.createFragment<F>()!!.also {
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /**
     * The screen counts as loaded once its title view has text.
     */
    private fun read(item: NewsEntity) = open(NewsDetailsActivity::class.java, item).also { s -> idleUntil { s.findViewById<TextView>(R.id.title_tv).text.isNotEmpty() } }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun <A : Activity> open(cls: Class<A>, navigate: () -> Unit): A {
        navigate()
        // Navigation can post its start to the main looper, so the looper is idled before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(cls, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
    }

    /**
     * Routes the item through NewsMediaNavigator.start, as tapping it in a list would.
     */
    private fun <A : Activity> open(cls: Class<A>, item: NewsEntity) = open(cls) { NewsMediaNavigator.start(item) }

    /**
     * fill adds extras to the navigator and by default adds nothing.
     */
    private fun <A : Activity> open(cls: Class<A>, path: String, fill: Navigator.() -> Navigator = { this }) = open(cls) { TheRouter.build(path).fill().navigation() }

    /**
     * Returns null until a fragment of that type is attached, so callers can poll it.
     */
    private inline fun <reified F : Fragment> Activity.page() = (this as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    /**
     * A missing adapter yields an empty list, so polling can begin before the adapter is set.
     */
    private fun titles(adapter: BaseQuickAdapter<NewsEntity, *>?) = adapter?.data.orEmpty().map { it.title }

    private fun <T> Activity.list(id: Int = R.id.recycler_view) = findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<T, *>

    /**
     * Invokes the adapter's click listener at the first data index that matches, using a throwaway
     * view.
     */
    private fun <T> BaseQuickAdapter<T, *>.tap(match: (T) -> Boolean) = getOnItemClickListener()!!.onItemClick(this, View(context), data.indexOfFirst(match))

    @Test
    fun columnListPagesAndReloadsForTheChosenSubColumn() {
        // Column "1-10" of type 1 in model 1.
        val list = route<NewsListFragment>(TheRouter.build("/news/list").withString("modelid", "1").withParcelable("DATA", ColumnEntity("1-10", 10, type = 1)))
        val adapter = list.pager.adapter as NewsListAdapter
        idleUntil { adapter.data.size == 10 }
        // loadData asks for the next page, whose three titles are appended after the first ten.
        list.pager.loadData()
        idleUntil { adapter.data.size > 10 }
        assertEquals(listOf("Rain expected through Sunday", "New bus line to the airport", "School meals get fresher"), titles(adapter).drop(10))
        // Choosing sub-column 14 reloads the list with that sub-column's single item.
        adapter.subColumnLiveData.value = 14
        idleUntil { titles(adapter) == listOf("School sports day results") }
    }

    @Test
    fun channelScreensListTheLast24HoursAndTheSpecials() {
        // ID 0 with TYPE 10 gives the last-24-hours list, and ID 30 on the special list route
        // gives the specials.
        val hours = open(NewsListActivity::class.java, "/news/newsList") { withInt("ID", 0).withInt("TYPE", 10) }.page<NewsListFragment>()!!
        idleUntil { titles(hours.pager.adapter) == listOf("River park opens its north gate", "Night market returns to the old town") }
        val specials = open(SpecialListActivity::class.java, "/news/specialList") { withInt("ID", 30) }.page<NewsListFragment>()!!
        idleUntil { titles(specials.pager.adapter) == listOf("Green city special") }
    }

    @Test
    fun detailsShowTheItemReportItReadAndKeepACommentThatFailed() {
        var finished: NewsEntity? = null
        // Records the item the details screen reports once its page has finished loading.
        LiveEventBus.get(Constants.ON_PAGE_FINISHED, NewsEntity::class.java).observeForever { finished = it }
        val screen = open(NewsDetailsActivity::class.java, NewsEntity(contentid = 139, modelid = 1))
        idleUntil { finished != null }
        assertEquals("River park opens its north gate", screen.findViewById<TextView>(R.id.title_tv).text)
        // The reported item carries only contentid and catid, so it compares equal to one built
        // from these two fields.
        assertEquals(NewsEntity(contentid = 139, catid = 10), finished)
        val model = ViewModelProvider(screen)[NewsViewModel::class.java]
        screen.findViewById<View>(R.id.send_tv).performClick()
        // Sending an empty comment starts no request.
        assertNull(model.sendCommentLiveData.state.value)
        // a guest's comment is refused, and its text kept
        screen.findViewById<EditText>(R.id.comment_et).setText("Lovely park")
        screen.findViewById<View>(R.id.send_tv).performClick()
        idleUntil { model.sendCommentLiveData.state.value?.state == Constants.ERROR }
        // The refused comment's text is kept in failedComments under its contentid, 139, and stays
        // in the input.
        assertEquals("Lovely park", model.failedComments[139])
        assertEquals("Lovely park", screen.findViewById<EditText>(R.id.comment_et).text.toString())
    }

    @Test
    fun specialListsTheChosenColumnAndTakesAReport() {
        // A modelid of 5 opens the special screen, which shows its abstract and the first column's
        // items.
        val screen = open(SpecialActivity::class.java, NewsEntity(contentid = 121, modelid = 5))
        idleUntil { screen.mAdapter.data.isNotEmpty() }
        assertEquals("What the city does for clean air and water.", screen.abstractTv.text)
        assertEquals(listOf("Clean air: bus fleet goes electric"), titles(screen.mAdapter))
        // all columns show side by side
        assertEquals(screen.mColumnAdapter.itemCount, screen.findViewById<RecyclerView>(R.id.column_rv).childCount)
        // Tapping the "Water" column swaps the item list for that column's items.
        screen.mColumnAdapter.tap { it.channelName == "Water" }
        idleUntil { titles(screen.mAdapter) == listOf("Water: river sensors online") }
        // Reporting with reason "Other" ends with the report_done toast.
        SpecialReportAction(screen)("Other")
        idleUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.report_done) }
    }

    @Test
    fun searchOffersHotWordsAndListsNewsAndPostersFound() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // Hot words load as soon as the search screen starts.
        idleUntil { search.list<String>().data == listOf("harbour", "bridge", "school") }
        val results = open(SearchListActivity::class.java) {
            search.findViewById<View>(R.id.search_tv).performClick()
            // Searching with an empty box starts no screen.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            search.findViewById<EditText>(R.id.search_et).setText("Harbour")
            search.findViewById<View>(R.id.search_tv).performClick()
        }
        idleUntil { titles(results.page<SearchListFragment>()?.binding?.recyclerView?.adapter as? NewsListAdapter) == listOf("Harbour festival live") }
        // Page 3 of the results pager lists posters.
        results.findViewById<ViewPager2>(R.id.view_pager).currentItem = 3
        idleUntil { results.page<SearchPosterListFragment>()?.pager?.adapter?.data?.isNotEmpty() == true }
        val posters = results.page<SearchPosterListFragment>()!!
        assertEquals("Harbour festival poster", posters.pager.adapter.data.single().title)
        SearchPosterListItemCollectAction(posters)(0, posters.pager.adapter.data[0])
        // Collecting a poster as a guest only shows the log-in-first toast.
        assertEquals(results.getString(R.string.screen_login_first), ShadowToast.getTextOfLatestToast())
        // the news page, made again when shown again, lists again
        results.findViewById<ViewPager2>(R.id.view_pager).currentItem = 0
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which by default is
        // the position; this finds the remade news page.
        idleUntil { titles((results.supportFragmentManager.findFragmentByTag("f0") as? SearchListFragment)?.binding?.recyclerView?.adapter as? NewsListAdapter) == listOf("Harbour festival live") }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun galleryPagesItsPicturesAndATapHidesTheCaptions() {
        // the first picture was fetched before
        File(RuntimeEnvironment.getApplication().cacheDir, "big_image_${"https://img.example.org/g1.jpg".hashCode()}").outputStream()
            .use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = open(AtlasActivity::class.java, NewsEntity(contentid = 137, modelid = 2))
        idleUntil { screen.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount == 3 }
        assertEquals("1/3  Cherry trees by the river", screen.text(R.id.desc_tv))
        val picture = { screen.findViewById<BigImageView>(R.id.big_image_view)?.mainView }
        // Each poll draws the view onto a bitmap of its own size, until it reports the image
        // loaded.
        idleUntil { (picture() as? SubsamplingScaleImageView)?.apply { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }?.isImageLoaded == true }
        picture()!!.performClick()
        // Tapping the picture hides the caption panel.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.info_layout).visibility)
    }

    @Test
    fun liveAndVideoColumnPlayAndVideosPlayInTurn() {
        // modelid 6 opens the live screen, which plays the item's url in its VideoView.
        val live = open(LiveActivity::class.java, NewsEntity(contentid = 135, modelid = 6, url = "https://live.example.org/h.m3u8"))
        assertEquals("https://live.example.org/h.m3u8", shadowOf(live.findViewById<VideoView>(R.id.video_view)).videoURIString)
        var ended: NewsEntity? = null
        LiveEventBus.get(Constants.VIDEO_PLAY_END, NewsEntity::class.java).observeForever { ended = it }
        val list = route<VideoListFragment>(TheRouter.build("/news/video/list").withString("modelid", "2").withParcelable("DATA", ColumnEntity("2-12", 12, type = 13)))
        // The playing video is the one in the resumed page fragment, so paused pages are skipped.
        val video = { list.childFragmentManager.fragments.filterIsInstance<VideoPageFragment>().firstOrNull { it.isResumed }?.binding?.videoView }
        idleUntil { video()?.let { shadowOf(it).videoURIString } != null }
        assertEquals("https://video.example.org/harbour.mp4", shadowOf(video()).videoURIString)
        // Ending the video posts VIDEO_PLAY_END with item 123 and moves the pager to page 1.
        shadowOf(video()).onCompletionListener.onCompletion(null)
        assertEquals(123, ended?.contentid)
        assertEquals(1, list.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun newsTabShowsTheSubscribedColumnsAndTheChosenCity() {
        val tab = route<NewsFragment>(TheRouter.build("/news/newsIndex").withString("ID", "1"))
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // The news tab starts with three tabs.
        idleUntil { tabs.tabCount == 3 }
        open(SubscribeActivity::class.java) { tab.requireView().findViewById<View>(R.id.subscribe_tv).performClick() }
            .list<ColumnEntity>().tap { it.channelName == "Portal" }
        // Pausing and resuming the host makes the tab rebuild its tabs after the subscription.
        host.pause().resume()
        // Tab 1 is the city tab, so its text is removed before the remaining tabs are compared.
        assertEquals(listOf("Headlines", "Videos", "Portal"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text }.minus(tabs.getTabAt(1)!!.text))

        // locatedAt sets the device location to the given latitude, longitude, district and street
        // while the screen opens.
        val location = locatedAt("25.04,102.71,西山区,Hill Road") {
            open(LocationActivity::class.java) { tab.requireView().findViewById<View>(R.id.location_tv).performClick() }
        }
        idleUntil { location.list<ColumnEntity>().data.size == 4 && location.findViewById<TextView>(R.id.head_tv).text.isNotEmpty() }
        assertEquals("Located: 西山区", location.findViewById<TextView>(R.id.head_tv).text)
        location.list<ColumnEntity>().tap { it.channelName == "南岸区" }
        idleUntil { location.isFinishing }
        // Choosing a city closes the location screen and renames the city tab.
        assertEquals("南岸区", tabs.getTabAt(1)!!.text)
    }

    @Test
    fun leadersOpenTheirPageWithTheirItems() {
        val leaders = open(LeaderActivity::class.java, "/news/leader")
        idleUntil { leaders.list<Any>().data.size == 2 }
        // Tapping the first leader opens the details page, which shows the leader's name and two
        // items.
        val leader = open(LeaderDetailsActivity::class.java) { leaders.list<Any>().tap { true } }
        idleUntil { titles(leader.page<LeaderNewsListFragment>()?.pager?.adapter).size == 2 && leader.findViewById<TextView>(R.id.name_tv).text == "Lin Hua" }
    }

    @Test
    fun accountPageListsItsItemsAndShowsItsAddressAsAQrCode() {
        val info = HeaderEntity(id = 7, name = "City Daily", url = "https://daily.example.org/")
        // The account's data is passed in the DATA extra.
        val screen = Robolectric.buildActivity(HeaderDetailsActivity::class.java, Intent().putExtra("DATA", info)).setup().get()
        idleUntil { titles(screen.page<HeaderNewsListFragment>()?.pager?.adapter) == listOf("City Daily: the week in pictures") }
        screen.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        // Page 1 shows the account's address as text and as a QR image.
        idleUntil { screen.findViewById<TextView>(R.id.url_tv)?.text == info.url }
        assertNotNull(screen.findViewById<ImageView>(R.id.qr_iv).drawable)
    }

    @Test
    fun collectionsAreTheUsersOwnSoAGuestGetsTheErrorView() {
        val screen = open(CollectionActivity::class.java, "/news/collection")
        // State view index 1, the error view, shows for a guest.
        idleUntil { screen.page<CollectionListFragment>()?.binding?.stateLayout?.getView(1)?.visibility == View.VISIBLE }
    }

    @Test
    fun aUsersCommentCollectionAndLikeAreKept() {
        loginAs("13900000081")
        val screen = read(NewsEntity(contentid = 138, modelid = 1))
        screen.findViewById<EditText>(R.id.comment_et).setText("See you there")
        screen.findViewById<View>(R.id.send_tv).performClick()
        // A logged-in user's comment appears in the comment list.
        idleUntil { screen.list<CommentEntity>().data.map { it.content } == listOf("See you there") }
        screen.findViewById<View>(R.id.collect_tv).performClick()
        idleUntil { screen.text(R.id.collect_tv) == screen.getString(R.string.screen_collected) }
        screen.findViewById<View>(R.id.digg_tv).performClick()
        // The like text is built from the screen_digg_num string with a count of 1.
        val liked = screen.getString(R.string.screen_digg_num, 1)
        idleUntil { screen.text(R.id.digg_tv) == liked }
        val collections = open(CollectionActivity::class.java, "/news/collection")
        val collected = { collections.page<CollectionListFragment>()?.pager?.adapter }
        idleUntil { titles(collected()) == listOf("Night market returns to the old town") }
        // Cancelling removes the item from the collection.
        collections.findViewById<View>(R.id.cancel_tv).performClick()
        idleUntil { collected()!!.data.isEmpty() }
        // Collects through CollectWorker with these arguments, after which the posters page shows
        // one poster.
        CollectWorker.startCollect(collections, false, "2", 4)
        collections.findViewById<ViewPager2>(R.id.view_pager).currentItem = 3
        val posters = { collections.page<CollectionPosterListFragment>()?.binding?.recyclerView?.adapter as? PosterAdapter }
        idleUntil { posters()?.data?.size == 1 }
        collections.findViewById<View>(R.id.action_tv).performClick()
        idleUntil { posters()!!.data.isEmpty() }
        // Opening the same item again still shows the count of 1, so the like was kept.
        assertEquals(liked, read(NewsEntity(contentid = 138, modelid = 1)).text(R.id.digg_tv))
    }

    @Test
    fun webColumnVideoTabAndCachedVideosOpenAsAsked() {
        val web = route<NewsWebFragment>(TheRouter.build("/news/web").withString("URL", "https://h5.portal.example/"))
        // The web column loads the address given in its URL extra.
        assertEquals("https://h5.portal.example/", shadowOf(web.binding.webView).lastLoadedUrl)
        val tabs = route<VideoFragment>(TheRouter.build("/news/videoIndex").withString("ID", "2")).requireView().findViewById<TabLayout>(R.id.tab_layout)
        idleUntil { tabs.tabCount == 1 }
        assertEquals("Videos", tabs.getTabAt(0)!!.text)
        // VideoListFragment.cache is shared static state; the video list screen opens on these two
        // items.
        VideoListFragment.cache = listOf(123, 122).map { NewsEntity(contentid = it, modelid = 4) }
        val videos = open(VideoListActivity::class.java, "/news/videoList") { withInt("INDEX", 1) }
        // INDEX 1 opens the pager at the second video.
        assertEquals(1, videos.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun leaderProfileAndTheRecordsOfWhatTheUserReadWhichClearEmpties() {
        val info = open(LeaderInfoActivity::class.java, "/news/leaderInfo") { withInt("ID", 2) }
        // The leader's profile text begins with the leader's name.
        idleUntil { info.text(R.id.head_tv).startsWith("Zhou Min") }
        loginAs("13900000082")
        // Reading item 134 while logged in adds it to the reading records.
        read(NewsEntity(contentid = 134, modelid = 1))
        val records = open(RecordActivity::class.java, "/news/record")
        val page = { records.page<RecordListFragment>()?.pager?.adapter }
        idleUntil { titles(page()) == listOf("Library adds weekend hours") }
        // The clear action empties the reading records.
        records.findViewById<View>(R.id.action_tv).performClick()
        idleUntil { page()!!.data.isEmpty() }
    }
}

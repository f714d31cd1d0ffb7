/*
 * Exercises the media screens against the local test server: the media tab's menu, a media list,
 * the FM and TV players, and the newspaper with its catalogue and article page. Screens are built
 * with Robolectric from an intent that carries ID. tap and started are the shared steps: wait for
 * rows and click one, then check the activity it started and its ID extra. The expected ids,
 * titles and stream addresses are those of the server's sample data.
 */
package com.pellavia.www.company.gpga.media

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.idleUntil
import com.pellavia.startRouter
import com.pellavia.startServer
import com.pellavia.www.company.gpga.media.databinding.ItemPaperCatalogBinding
import com.pellavia.www.company.gpga.media.ui.*
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startRouter()
        startServer()
    }

    /**
     * Builds cls through its whole start-up with ID as its only extra, and returns the running
     * activity.
     */
    private fun <A : Activity> open(cls: Class<A>, id: Int): A =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra("ID", id)).setup().get()

    /** Waits for [rv]'s rows, lays them out and taps row [position]. */
    private fun tap(rv: RecyclerView, position: Int) {
        idleUntil { (rv.adapter?.itemCount ?: 0) > position }
        // A short run of looper time lets the list lay out its rows, so the view holder at
        // position exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Takes the most recently started activity and checks both its class and its ID extra, failing
     * if either is wrong.
     */
    private fun started(cls: Class<*>, id: Int): Intent = shadowOf(app).nextStartedActivity.also {
        assertEquals(cls.name, it.component!!.className)
        assertEquals(id, it.getIntExtra("ID", 0))
    }

    @Test
    fun mediaTabShowsTheMenuOverItsLoadingViewAndOpensAnEntry() {
        // A bare FragmentActivity hosts the routed fragment, so it can be attached with commitNow
        // and laid out like a real tab.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = TheRouter.build("/media/mediaIndex").createFragment<MediaFragment>()!!
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tap(tab.binding.recyclerView, 1)
        assertEquals(View.VISIBLE, tab.binding.stateView.getView(0)!!.visibility)
        assertEquals(View.GONE, tab.binding.stateView.getView(3)!!.visibility)
        assertEquals(4, started(MediaFmActivity::class.java, 12).getIntExtra("TYPE", 0))
    }

    @Test
    fun mediaListOpensAnEntryByItsType() {
        tap(open(MediaListActivity::class.java, 11).binding.recyclerView, 0)
        started(PaperActivity::class.java, 14)
    }

    @Test
    fun choosingAStationMarksItAndPlaysItsStream() {
        val fm = open(MediaFmActivity::class.java, 12)
        tap(fm.binding.recyclerView, 1)
        val stations = (fm.binding.recyclerView.adapter as MediaFMAdapter).data
        // Only the tapped station is marked as selected, and the video view is given its stream.
        assertEquals(listOf(false, true), stations.map { it.isSelect })
        assertEquals("https://stream.example.org/fm1012.m3u8", shadowOf(fm.binding.videoView).videoURIString)
    }

    @Test
    fun choosingATvChannelMarksItAndPlaysIt() {
        val tv = open(MediaTvActivity::class.java, 13)
        tap(tv.binding.recyclerView, 0)
        assertEquals(listOf(true, false), (tv.binding.recyclerView.adapter as MediaTvAdapter).data.map { it.isSelect })
        assertEquals("https://stream.example.org/tv1.m3u8", shadowOf(tv.binding.videoView).videoURIString)
    }

    @Test
    fun paperShowsTheLatestIssueAndItsCatalogueOpensAnArticle() {
        val paper = open(PaperActivity::class.java, 14)
        // The paper screen must hold exactly one fragment, the issue page; single fails otherwise.
        val main = paper.supportFragmentManager.fragments.single() as PaperMainFragment
        idleUntil { main.binding.viewPager.adapter!!.itemCount == 2 }
        assertEquals("City Daily 2024-05-02", main.binding.titleTv.text.toString())
        main.binding.catalogTv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val catalog = main.childFragmentManager.fragments.single() as PaperCatalogFragment
        tap(catalog.binding.recyclerView, 1)
        val holder = catalog.binding.recyclerView.findViewHolderForAdapterPosition(1)!!
        (catalog.binding.recyclerView.adapter as CatalogAdapter).onBindViewHolder(holder as BindingViewHolder<ItemPaperCatalogBinding>, 1)
        val row = holder.itemView
        assertEquals(1, row.findViewById<RecyclerView>(R.id.recycler_view).itemDecorationCount)
        tap(row.findViewById(R.id.recycler_view), 0)
        val intent = started(PaperDetailsActivity::class.java, 9003)
        assertEquals(501, intent.getIntExtra("DATA", 0))
        val details = Robolectric.buildActivity(PaperDetailsActivity::class.java, intent).setup().get()
        // The article arrives from the server, so the test waits for a title before reading the
        // texts.
        idleUntil { details.binding.titleTv.text.isNotEmpty() }
        assertEquals("Library hours extended", details.binding.titleTv.text.toString())
        assertEquals("The library now opens until 9 pm.", details.binding.contentTv.text.toString().trim())
    }

    @Test
    fun paperAsANewsColumnFindsItsIssueByTheColumnsParent() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The page is built as a fragment with no usable ID. It is expected to reach the same
        // issue through its DATA and BOOLEAN extras.
        val page = TheRouter.build("/media/paperMain").withInt("ID", -1).withInt("DATA", 40).withBoolean("BOOLEAN", true)
            .createFragment<PaperMainFragment>()!!
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idleUntil { page.binding.titleTv.text.isNotEmpty() }
        assertEquals("City Daily 2024-05-02", page.binding.titleTv.text.toString())
    }
}

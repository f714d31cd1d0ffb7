package com.pellavia.www.company.gpga.news.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.baidu.location.BDLocation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.utils.UserManager
import com.pellavia.comm.weight.StateView
import com.pellavia.idleUntil
import com.pellavia.startRouter
import com.pellavia.startServer
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.entity.HeaderEntity
import com.pellavia.www.company.gpga.news.ui.view.CollectionActivity
import com.pellavia.www.company.gpga.news.ui.view.CollectionListFragment
import com.pellavia.www.company.gpga.news.ui.view.HeaderDetailsActivity
import com.pellavia.www.company.gpga.news.ui.view.HeaderNewsListFragment
import com.pellavia.www.company.gpga.news.ui.view.LeaderActivity
import com.pellavia.www.company.gpga.news.ui.view.LeaderAdapter
import com.pellavia.www.company.gpga.news.ui.view.LeaderDetailsActivity
import com.pellavia.www.company.gpga.news.ui.view.LeaderNewsListFragment
import com.pellavia.www.company.gpga.news.ui.view.LocationActivity
import com.pellavia.www.company.gpga.news.ui.view.NewsFragment
import com.pellavia.www.company.gpga.news.ui.view.SubscribeActivity
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class NewsTabScreensTest {
    @Before
    fun setUp() {
        startRouter()
        startServer()
    }

    private fun columns(screen: android.app.Activity) = screen.findViewById<RecyclerView>(R.id.recycler_view).adapter as BaseQuickAdapter<ColumnEntity, *>

    private fun choose(screen: android.app.Activity, name: String) = columns(screen).let { it.getOnItemClickListener()!!.onItemClick(it, screen.window.decorView, it.data.indexOfFirst { c -> c.channelName == name }) }

    @Test
    fun newsTabShowsTheSubscribedColumnsAndTheChosenCity() {
        val tab = route<NewsFragment>(TheRouter.build("/news/newsIndex").withString("ID", "1"))
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.tab_layout)
        idleUntil { tabs.tabCount == 3 }
        val subscribe = screen(SubscribeActivity::class.java, started { tab.requireView().findViewById<View>(R.id.subscribe_tv).performClick() })
        choose(subscribe, "Portal")
        hosting.pause().resume()
        assertEquals(listOf("Headlines", "东湖区", "Videos", "Portal"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        UserManager.location = BDLocation().apply { district = "Hill Road"; city = "西山区" }
        val location = screen(LocationActivity::class.java, started { tab.requireView().findViewById<View>(R.id.location_tv).performClick() })
        idleUntil { columns(location).data.size == 4 && location.findViewById<TextView>(R.id.head_tv).text.isNotEmpty() }
        assertEquals("Located: 西山区", location.findViewById<TextView>(R.id.head_tv).text)
        choose(location, "南岸区")
        idleUntil { location.isFinishing }
        assertEquals("南岸区", tabs.getTabAt(1)!!.text)
    }

    @Test
    fun leadersOpenTheirPageWithTheirItems() {
        val leaders = screen(LeaderActivity::class.java, started("/news/leader"))
        val adapter = leaders.findViewById<RecyclerView>(R.id.recycler_view).adapter as LeaderAdapter
        idleUntil { adapter.data.size == 2 }
        val leader = screen(LeaderDetailsActivity::class.java, started { adapter.getOnItemClickListener()!!.onItemClick(adapter, leaders.window.decorView, 0) })
        val news = { leader.supportFragmentManager.fragments.filterIsInstance<LeaderNewsListFragment>().firstOrNull()?.pager?.adapter?.data.orEmpty() }
        idleUntil { news().size == 2 && leader.findViewById<TextView>(R.id.name_tv).text.isNotEmpty() }
        assertEquals("Lin Hua", leader.findViewById<TextView>(R.id.name_tv).text)
        assertEquals("The mayor opens the river park", news()[0].title)
    }

    @Test
    fun accountPageListsItsItemsAndShowsItsAddressAsAQrCode() {
        val info = HeaderEntity(id = 7, name = "City Daily", url = "https://daily.example.org/")
        val screen = screen(HeaderDetailsActivity::class.java, Intent().putExtra("DATA", info))
        val news = { screen.supportFragmentManager.fragments.filterIsInstance<HeaderNewsListFragment>().firstOrNull()?.pager?.adapter?.data.orEmpty() }
        idleUntil { news().isNotEmpty() }
        assertEquals("City Daily: the week in pictures", news().single().title)
        screen.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        idleUntil { screen.findViewById<TextView>(R.id.url_tv)?.text?.isNotEmpty() == true }
        assertNotNull(screen.findViewById<android.widget.ImageView>(R.id.qr_iv).drawable)
    }

    @Test
    fun collectionsAreTheUsersOwnSoAGuestGetsTheErrorView() {
        val screen = screen(CollectionActivity::class.java, started("/news/collection"))
        val state = { screen.supportFragmentManager.fragments.filterIsInstance<CollectionListFragment>().firstOrNull()?.binding?.stateLayout }
        idleUntil { state()?.getView(1)?.visibility == View.VISIBLE }
    }
}

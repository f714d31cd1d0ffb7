package com.pellavia.www.company.gpga.news.view

import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.idleUntil
import com.pellavia.startRouter
import com.pellavia.startServer
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.gpga.news.ui.view.NewsListActivity
import com.pellavia.www.company.gpga.news.ui.view.NewsListFragment
import com.pellavia.www.company.gpga.news.ui.view.SpecialListActivity
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsListScreensTest {
    @Before
    fun setUp() {
        startRouter()
        startServer()
    }

    @Test
    fun columnListPagesAndReloadsForTheChosenSubColumn() {
        val column = ColumnEntity(id = "1-10", channelId = 10, channelName = "Headlines", type = 1)
        val list = route<NewsListFragment>(TheRouter.build("/news/list").withString("modelid", "1").withParcelable("DATA", column))
        val adapter = list.pager.adapter as NewsListAdapter
        idleUntil { adapter.data.size == 10 }
        assertEquals("Sub-columns", adapter.data[0].title)
        list.pager.loadData()
        idleUntil { adapter.data.size > 10 }
        assertEquals(listOf("Rain expected through Sunday", "New bus line to the airport", "School meals get fresher"), titles(adapter).drop(10))

        adapter.subColumnLiveData.value = 14
        idleUntil { adapter.data.size == 1 }
        assertEquals(listOf("School sports day results"), titles(adapter))
    }

    private fun <A : android.app.Activity> list(cls: Class<A>, path: String, fill: com.therouter.router.Navigator.() -> com.therouter.router.Navigator): NewsListFragment {
        val activity = Robolectric.buildActivity(cls, started(path, fill)).setup().get() as androidx.fragment.app.FragmentActivity
        return activity.supportFragmentManager.findFragmentById(R.id.container) as NewsListFragment
    }

    @Test
    fun hours24ListShowsTheLastDaysItemsNewestFirst() {
        val list = list(NewsListActivity::class.java, "/news/newsList") { withInt("ID", 0).withInt("TYPE", 10).withString("TITLE", "24 hours") }
        idleUntil { list.pager.adapter.data.isNotEmpty() }
        assertEquals(listOf("River park opens its north gate", "Night market returns to the old town"), titles(list.pager.adapter))
    }

    @Test
    fun specialListShowsTheColumnsSpecials() {
        val list = list(SpecialListActivity::class.java, "/news/specialList") { withInt("ID", 30) }
        idleUntil { list.pager.adapter.data.isNotEmpty() }
        assertEquals(listOf("Green city special"), titles(list.pager.adapter))
    }
}

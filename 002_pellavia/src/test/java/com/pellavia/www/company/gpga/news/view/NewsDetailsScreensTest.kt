package com.pellavia.www.company.gpga.news.view

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.utils.NewsMediaNavigator
import com.pellavia.idleUntil
import com.pellavia.startRouter
import com.pellavia.startServer
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.gpga.news.ui.view.NewsDetailsActivity
import com.pellavia.www.company.gpga.news.ui.view.SearchActivity
import com.pellavia.www.company.gpga.news.ui.view.SearchListActivity
import com.pellavia.www.company.gpga.news.ui.view.SearchListFragment
import com.pellavia.www.company.gpga.news.ui.view.SearchPosterListFragment
import com.pellavia.www.company.gpga.news.ui.view.SearchPosterListItemCollectAction
import com.pellavia.www.company.gpga.news.ui.view.SpecialActivity
import com.pellavia.www.company.gpga.news.ui.view.SpecialReportAction
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewsDetailsScreensTest {
    @Before
    fun setUp() {
        startRouter()
        startServer()
    }

    @Test
    fun detailsShowTheItemReportItReadAndKeepACommentThatFailed() {
        var finished: NewsEntity? = null
        LiveEventBus.get(Constants.ON_PAGE_FINISHED, NewsEntity::class.java).observeForever { finished = it }
        val screen = screen(NewsDetailsActivity::class.java, started { NewsMediaNavigator.start(NewsEntity(contentid = 139, modelid = 1)) })
        idleUntil { finished != null }
        assertEquals("River park opens its north gate", screen.findViewById<TextView>(R.id.title_tv).text)
        assertEquals(NewsEntity(contentid = 139, catid = 10), finished)

        val model = ViewModelProvider(screen)[NewsViewModel::class.java]
        screen.findViewById<View>(R.id.send_tv).performClick()
        assertNull(model.sendCommentLiveData.state.value)
        // a guest's comment is refused by the server, and its text kept
        screen.findViewById<EditText>(R.id.comment_et).setText("Lovely park")
        screen.findViewById<View>(R.id.send_tv).performClick()
        idleUntil { model.sendCommentLiveData.state.value?.state == Constants.ERROR }
        assertEquals("Lovely park", model.failedComments[139])
        assertEquals("Lovely park", screen.findViewById<EditText>(R.id.comment_et).text.toString())
    }

    @Test
    fun specialListsTheChosenColumnAndTakesAReport() {
        val screen = screen(SpecialActivity::class.java, started { NewsMediaNavigator.start(NewsEntity(contentid = 121, modelid = 5)) })
        idleUntil { screen.mAdapter.data.isNotEmpty() }
        assertEquals("What the city does for clean air and water.", screen.abstractTv.text)
        assertEquals(listOf("Air", "Water"), screen.mColumnAdapter.data.map { it.channelName })
        assertEquals(listOf("Clean air: bus fleet goes electric"), titles(screen.mAdapter))

        screen.mColumnAdapter.getOnItemClickListener()!!.onItemClick(screen.mColumnAdapter, screen.topIv, 1)
        idleUntil { titles(screen.mAdapter) == listOf("Water: river sensors online") }

        SpecialReportAction(screen)("Other")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.report_done), ShadowToast.getTextOfLatestToast())
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun searchOffersHotWordsAndListsNewsAndPostersFound() {
        val search = screen(SearchActivity::class.java, android.content.Intent())
        val hots = search.findViewById<RecyclerView>(R.id.recycler_view).adapter as BaseQuickAdapter<String, *>
        idleUntil { hots.data.isNotEmpty() }
        assertEquals(listOf("harbour", "bridge", "school"), hots.data)
        search.findViewById<View>(R.id.search_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        search.findViewById<EditText>(R.id.search_et).setText("Harbour")
        val results = screen(SearchListActivity::class.java, started { search.findViewById<View>(R.id.search_tv).performClick() })
        fun <F> page(cls: Class<F>) = results.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull()
        val news = { (page(SearchListFragment::class.java)?.binding?.recyclerView?.adapter as? NewsListAdapter)?.data.orEmpty() }
        idleUntil { news().isNotEmpty() }
        assertEquals(listOf("Harbour festival live"), news().map { it.title })

        results.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem = 3
        idleUntil { page(SearchPosterListFragment::class.java)?.pager?.adapter?.data?.isNotEmpty() == true }
        val posters = page(SearchPosterListFragment::class.java)!!
        assertEquals("Harbour festival poster", posters.pager.adapter.data.single().title)
        SearchPosterListItemCollectAction(posters)(0, posters.pager.adapter.data[0])
        assertEquals(results.getString(R.string.screen_login_first), ShadowToast.getTextOfLatestToast())
    }
}

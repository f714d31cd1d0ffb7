/*
 * Checks how NewsListAdapter picks a row layout and how its sub-column tabs report a choice. show
 * sets the layout manager and the adapter, puts the list in the activity and submits the items. It
 * then measures and lays the list out at a fixed 1080 by 100000 pixels, so every row binds without
 * scrolling. View types are read straight from getItemViewType, and bound rows are counted as list
 * children.
 */
package com.pellavia.www.company.gpga.news

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.gpga.news.ui.adapter.NewsListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class NewsListAdapterTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own resumed activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Shows [items] in a list tall enough to bind every row. */
    private fun show(adapter: NewsListAdapter, items: List<NewsEntity>) = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        this.adapter = adapter
        activity.setContentView(this)
        adapter.setList(items)
        // At 100000 pixels exactly, the list is tall enough for all 44 rows of the first test,
        // which its childCount check relies on.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 100000)
    }

    @Test
    fun rowsTakeTheirShowTypeUnknownOnesTheTextRowAndOnlyShowTypeRulesAll() {
        // The types are 0 to 41, then 99 and null, 44 items in all.
        val types = (0..41).toList() + listOf(99, null)
        val items = types.map { NewsEntity(contentid = it, title = "Item $it", showType = it) }
        val adapter = NewsListAdapter(activity.lifecycle)
        val list = show(adapter, items)
        val registered = (0..37) + listOf(40, 41)
        // Any showType without a registered layout falls back to 0: 38, 39, 99 and null all give
        // 0, while 40 gives 40.
        val expected = types.map { if (it in registered) it else 0 }
        assertEquals(expected, items.indices.map { adapter.getItemViewType(it) })
        assertEquals(items.size, list.childCount)

        // With onlyShowType set to 18, every row uses type 18 whatever its own showType is (here
        // 0, 1 and 2).
        val specials = NewsListAdapter(activity.lifecycle, onlyShowType = 18)
        show(specials, items.take(3))
        assertEquals(listOf(18, 18, 18), (0..2).map { specials.getItemViewType(it) })
    }

    @Test
    fun choosingASubColumnPostsItsChannel() {
        val columns = listOf(ColumnEntity(channelId = 14, channelName = "Schools"), ColumnEntity(channelId = 15, channelName = "Hospitals"))
        val adapter = NewsListAdapter(activity.lifecycle)
        // A showType 41 row holds an inner list with one tab per sub-column.
        val list = show(adapter, listOf(NewsEntity(contentid = 1, showType = 41, subCategory = columns)))
        val tabs = list.getChildAt(0).findViewById<RecyclerView>(com.pellavia.www.company.gpga.news.R.id.recycler_view)
        tabs.getChildAt(1).performClick()
        // Runs pending main-looper work, so the click's effects are done before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(15, adapter.subColumnLiveData.value)
        // Only the tapped column is marked selected, and its channelId 15 is what gets posted.
        assertEquals(listOf(false, true), columns.map { it.isSelected })
    }
}

/*
 * Shows one paged list of news, specials or the last 24 hours in NewsListFragment, and hosts it in
 * two activities through showList. showList passes the model id, list type and column as
 * arguments. The pager's request is chosen from "TYPE" each time the pager is created, and the
 * adapter's sub-column choice feeds the plain news request.
 */
package com.pellavia.www.company.gpga.news.ui.view

import androidx.core.os.bundleOf
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.*
import com.pellavia.comm.entity.*
import com.pellavia.comm.utils.NewsMediaNavigator
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsListBinding
import com.pellavia.www.company.gpga.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel

/** Route /news/list: a model's column or its chosen sub-column; "TYPE" 10 the last 24 hours, 7 the specials. */
class NewsListFragment : ListPagerFragment<NewsEntity>(), Refreshable {
    @JvmField
    var modelId = ""
    @JvmField
    var column: ColumnEntity? = null
    @JvmField
    var showHeader = false

    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    /**
     * Falls back from channelId to the column id read as a number, then to 0: id "12" without a
     * channelId gives 12, and id "abc" gives 0.
     */
    private val channelId get() = column?.channelId ?: column?.id?.toIntOrNull() ?: 0
    /**
     * Null until the adapter reports a sub-column. Each report reloads the list, and only the
     * plain news request sends it.
     */
    private var subId: Int? = null

    override fun createPager(): ListPager<NewsEntity> {
        val adapter = NewsListAdapter(lifecycle, columnId = channelId)
        // setPadding takes pixels, so the 24 is not scaled by screen density.
        if (showHeader) adapter.setHeaderView(TextView(context).apply { text = column?.channelName; setPadding(24, 24, 24, 24) })
        adapter.subColumnLiveData.observe(viewLifecycleOwner) {
            subId = it
            pager.loadData(true)
        }
        // getInt gives 0 for a missing "TYPE", which falls to the plain news list, using the
        // column's type or 1 when there is no column.
        return when (arguments?.getInt("TYPE")) {
            NewsMediaNavigator.MENU_HOURS_24 -> ListPager(viewLifecycleOwner, binding, adapter, mModel.getHours24ListLiveData) { mModel.getHours24List(it) }
            NewsMediaNavigator.MENU_SPECIAL_LIST -> ListPager(viewLifecycleOwner, binding, adapter, mModel.getSpecialListLiveData, R.layout.view_special_skeleton) {
                mModel.getSpecialList(it, channelId)
            }
            else -> ListPager(viewLifecycleOwner, binding, adapter, mModel.getNewsListLiveData) { mModel.getNewsList(it, column?.type ?: 1, channelId, modelId, subId) }
        }
    }

    override fun onRefresh() {
        // Scrolls to the top first so the reloaded list is seen from its start.
        binding.recyclerView.scrollToPosition(0)
        pager.loadData(true)
    }
}

/** Route /news/newsList: one channel ("ID") under its title. */
class NewsListActivity : BaseActivity<ActNewsListBinding>() {
    @JvmField
    var channelId = 0
    @JvmField
    var modelId = ""
    @JvmField
    var title = ""
    @JvmField
    var type = 0

    override fun initView() {
        setToolBartTitle(title)
        // The id is the same number as text, so both routes to channelId in NewsListFragment
        // agree.
        showList(modelId, type, ColumnEntity(id = "$channelId", channelId = channelId, channelName = title))
    }
}

/** Route /news/specialList: a column's ("ID") specials. */
class SpecialListActivity : BaseActivity<ActNewsListBinding>() {
    @JvmField
    var columnId = 0

    override fun initView() {
        setToolBartTitle(R.string.screen_special_list)
        // An empty model id and the specials type make NewsListFragment page getSpecialList by
        // this column id.
        showList("", NewsMediaNavigator.MENU_SPECIAL_LIST, ColumnEntity(id = "$columnId", channelId = columnId))
    }
}

fun BaseActivity<ActNewsListBinding>.showList(modelId: String, type: Int, column: ColumnEntity) {
    val fragment = NewsListFragment().also { it.arguments = bundleOf("modelid" to modelId, "TYPE" to type, "DATA" to column) }
    // commitNow attaches the fragment before initView returns, replacing any list already in the
    // container.
    supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
}

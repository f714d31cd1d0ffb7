package com.pellavia.www.company.gpga.news.ui.view

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.Refreshable
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.utils.NewsMediaNavigator
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel

/**
 * Route /news/list: the items of a model's column, page by page; choosing one of its sub-columns
 * lists that one. Hosted by NewsListActivity it lists one channel, the 24-hour list ("TYPE" 10)
 * or the specials ("TYPE" 7).
 */
open class NewsListFragment : ListPagerFragment<NewsEntity>(), Refreshable {
    @JvmField
    var modelId = ""
    @JvmField
    var column: ColumnEntity? = null
    @JvmField
    var showHeader = false

    protected val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private val listType get() = arguments?.getInt("TYPE") ?: 0
    private val channelId get() = column?.channelId ?: column?.id?.toIntOrNull() ?: 0
    private var subId: Int? = null

    open fun createAdapter() = NewsListAdapter(lifecycle, columnId = channelId)

    override fun createPager(): ListPager<NewsEntity> {
        val adapter = createAdapter()
        if (showHeader) adapter.setHeaderView(TextView(context).apply { text = column?.channelName; setPadding(24, 24, 24, 24) })
        adapter.subColumnLiveData.observe(viewLifecycleOwner) {
            subId = it
            pager.loadData(true)
        }
        return createPager(adapter)
    }

    open fun createPager(adapter: NewsListAdapter) = when (listType) {
        NewsMediaNavigator.MENU_HOURS_24 -> ListPager(viewLifecycleOwner, binding, adapter, mModel.getHours24ListLiveData) { mModel.getHours24List(it) }
        NewsMediaNavigator.MENU_SPECIAL_LIST -> ListPager(viewLifecycleOwner, binding, adapter, mModel.getSpecialListLiveData, R.layout.view_special_skeleton) { mModel.getSpecialList(it, channelId) }
        else -> ListPager(viewLifecycleOwner, binding, adapter, mModel.getNewsListLiveData) {
            mModel.getNewsList(it, column?.type ?: 1, channelId, modelId, subId)
        }
    }

    override fun onRefresh() {
        binding.recyclerView.scrollToPosition(0)
        pager.loadData(true)
    }
}

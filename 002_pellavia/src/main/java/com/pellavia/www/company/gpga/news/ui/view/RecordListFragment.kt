package com.pellavia.www.company.gpga.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.gpga.news.ui.adapter.ListType
import com.pellavia.www.company.gpga.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel

/** The items the user read ("TYPE" 1 news, 3 specials), page by page; [clear] forgets them. */
class RecordListFragment : ListPagerFragment<NewsEntity>() {
    @JvmField
    var type = 1
    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }

    override fun createPager() = ListPager(viewLifecycleOwner, binding, NewsListAdapter(lifecycle, listType = ListType.RECORD), mModel.getRecordListLiveData) {
        mModel.getRecordNews(it, type)
    }

    override fun initData() {
        mModel.clearRecordLiveData.observeInFragment(this) { pager.loadData(true) }
    }

    fun clear() = mModel.clearRecordNews(type)
}

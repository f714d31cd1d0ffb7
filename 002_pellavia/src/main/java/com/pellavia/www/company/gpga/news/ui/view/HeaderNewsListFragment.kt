package com.pellavia.www.company.gpga.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.gpga.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.gpga.news.ui.vm.LeaderViewModel

/** An account's items ("ID"), page by page. */
class HeaderNewsListFragment : ListPagerFragment<NewsEntity>() {
    @JvmField
    var headerId = 0
    private val mModel by lazy { ViewModelProvider(this)[LeaderViewModel::class.java] }

    override fun createPager() = ListPager(viewLifecycleOwner, binding, NewsListAdapter(lifecycle), mModel.getNewsListLiveData) {
        mModel.getHeaderNews(it, headerId)
    }
}

package com.pellavia.www.company.gpga.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.gpga.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.gpga.news.ui.vm.LeaderViewModel

/** A leader's items ("ID"), page by page. */
class LeaderNewsListFragment : ListPagerFragment<NewsEntity>() {
    @JvmField
    var leaderId = 0
    private val mModel by lazy { ViewModelProvider(this)[LeaderViewModel::class.java] }

    override fun createPager() = ListPager(viewLifecycleOwner, binding, NewsListAdapter(lifecycle), mModel.getNewsListLiveData) {
        mModel.getLeaderNews(it, leaderId)
    }
}

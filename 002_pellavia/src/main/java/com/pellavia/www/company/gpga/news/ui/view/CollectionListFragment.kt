package com.pellavia.www.company.gpga.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.works.CollectWorker
import com.pellavia.comm.works.CollectionEvent
import com.pellavia.www.company.gpga.news.ui.adapter.ListType
import com.pellavia.www.company.gpga.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel

/**
 * The items the user collected ("TYPE" 1 news, 2 videos, 3 specials), page by page; collecting
 * anywhere reloads it on the next resume, [clear] empties it.
 */
class CollectionListFragment : ListPagerFragment<NewsEntity>() {
    @JvmField
    var type = 1
    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private var isChange = false

    override fun createPager() = ListPager(viewLifecycleOwner, binding, NewsListAdapter(lifecycle, listType = ListType.COLLECTION) { _, item ->
        CollectWorker.startCollect(requireContext(), true, "${item.contentid}", type)
    }, mModel.getCollectionListLiveData) { mModel.getCollectionNews(it, type) }

    override fun initData() {
        LiveEventBus.get(Constants.COLLECTION, CollectionEvent::class.java).observe(this) { isChange = true }
        mModel.clearCollectionLiveData.observeInFragment(this) { pager.loadData(true) }
    }

    override fun onResume() {
        super.onResume()
        if (isChange) pager.loadData(true)
        isChange = false
    }

    fun clear() = mModel.clearNewsCollection(type)
}

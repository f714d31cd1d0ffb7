package com.pellavia.www.company.gpga.news.ui.view

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pellavia.comm.apiState
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.complete
import com.pellavia.comm.finishMore
import com.pellavia.comm.setPageData
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.FragNewsListBinding
import com.pellavia.www.company.gpga.news.widget.FastScrollLinearLayoutManager
import com.pellavia.www.company.gpga.news.widget.SkeletonProxy
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Pages [liveData] into [adapter] on a frag_news_list layout: pull to refresh, load-more, a
 * skeleton while the first page loads, the empty state and the error state (tap to retry).
 */
class ListPager<T>(
    owner: LifecycleOwner,
    private val binding: FragNewsListBinding,
    val adapter: BaseQuickAdapter<T, *>,
    liveData: StateLiveData<List<T>>,
    skeleton: Int? = R.layout.view_news_skeleton,
    private val load: (page: Int) -> Unit
) : OnRefreshListener {
    /** The next page to fetch. */
    var page = 1
    private val mSkeletonProxy = SkeletonProxy()

    init {
        binding.recyclerView.layoutManager = FastScrollLinearLayoutManager(binding.root.context)
        binding.recyclerView.adapter = adapter
        VideoProxy.bindRecycler(binding.recyclerView)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.stateLayout.getView(1)?.let { it.setOnClickListener(DebouncedClickListener(it, 800) { showStateView(3); loadData(true) }) }
        adapter.loadMoreModule.preLoadNumber = 2
        adapter.loadMoreModule.setOnLoadMoreListener { loadData() }
        liveData.observe(owner) {
            adapter.setPageData(page, it) { showStateView(0) }
            page++
        }
        liveData.state.observe(owner) { state ->
            state.apiState(
                completeTask = { binding.refreshLayout.complete() },
                // page is still 1 only when the first page failed
                errTask = { _, _ -> if (page == 1) showStateView(1) else adapter.loadMoreModule.loadMoreFail() },
                succTask = { adapter.finishMore(it) },
                otherTask = { showStateView(2) }
            )
        }
        if (skeleton != null) mSkeletonProxy.showRecyclerViewSkeleton(binding.recyclerView, owner.lifecycle, adapter, skeleton)
    }

    fun loadData(isFirstPage: Boolean = false) {
        if (isFirstPage) page = 1
        load(page)
    }

    // state: 0 content, 1 error, 2 empty, 3 loading
    fun showStateView(state: Int) {
        mSkeletonProxy.hide()
        binding.stateLayout.setViewState(state)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = loadData(true)
}

/** A page that is one paged list: [pager] is made in initView, the first page loads when first shown. */
abstract class ListPagerFragment<T> : BaseFragment<FragNewsListBinding>() {
    lateinit var pager: ListPager<T>

    abstract fun createPager(): ListPager<T>

    override fun initView() {
        pager = createPager()
    }

    override fun lazyData() = pager.loadData(true)

    override fun onBackPressed(): Boolean = mBarProxy.isUIVisible && VideoProxy.backFromWindowFull()
}

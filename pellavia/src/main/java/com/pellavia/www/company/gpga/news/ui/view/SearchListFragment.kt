/*
 * Shows paged search results for one content type in a refreshable list backed by NewsViewModel. A
 * pull-to-refresh, the first lazy load or the adapter's load-more callback calls loadData, which
 * asks the model for the current page. Each page delivered by the search LiveData goes to the
 * adapter, and page is then advanced so the next request fetches the following page. The state
 * stream ends the refresh, and on failure shows the error view for the first page but marks
 * load-more as failed for later pages.
 */
package com.pellavia.www.company.gpga.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.comm.complete
import com.pellavia.comm.finishMore
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.FragNewsListBinding
import com.pellavia.www.company.gpga.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel
import com.pellavia.www.company.gpga.news.widget.FastScrollLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pellavia.www.company.gpga.news.widget.SkeletonProxy
import com.pellavia.comm.apiState
import com.pellavia.comm.dismissLoading
import com.pellavia.comm.setPageData

class SearchListFragment : BaseFragment<FragNewsListBinding>(), OnRefreshListener {
    @JvmField
    var type = 1 //类型 1-普通新闻 2-视频 3-专题
    @JvmField
    var searchText = "" //关键搜搜

    private val mModel by lazy { ViewModelProvider(this).get(NewsViewModel::class.java) }
    private var page = 1
    /**
     * Only type 3 passes 18; other types pass null because takeIf fails, and since the adapter is
     * lazy, type must be set before its first use.
     */
    private val mAdapter by lazy { NewsListAdapter(getLifecycle(), 18.takeIf { type == 3 }) }
    private val mSkeletonProxy by lazy { SkeletonProxy() }

    private fun hideSkeleton() = mSkeletonProxy.hide()

    internal fun loadData(isRefresh: Boolean = false) {
        // page is reset only here, and otherwise keeps the value left by the last delivered
        // result.
        if (isRefresh) page = 1
        mModel.getSearchNews(page, searchText, type)
    }

    private fun showSkeleton() {
        mSkeletonProxy.showRecyclerViewSkeleton(
            binding.recyclerView, getLifecycle(), mAdapter, when (type) {
                1 -> R.layout.view_news_skeleton
                2 -> R.layout.view_video_skeleton
                else -> R.layout.view_special_skeleton
            }
        )
    }

    // state: 0 content, 1 error, 2 empty, 3 loading
    internal fun showStateView(state: Int) {
        // The skeleton covers only the first load, so later pages leave it alone.
        if (page == 1) hideSkeleton()
        binding.stateLayout.setViewState(state)
    }

    override fun initData() {
        with(mModel) {
            getSearchListLiveData.observeInFragment(this@SearchListFragment) {
                mAdapter.setPageData(page, it, { showStateView(0) })
                // For example, after page 1 is delivered page becomes 2, so load-more requests
                // page 2.
                page++
            }
            getSearchListLiveData.state.observeInFragment(this@SearchListFragment) {
                it.apiState({
                    binding.refreshLayout.complete()
                    dismissLoading()
                }, { _, _ ->
                    if (page == 1) showStateView(1)
                    else mAdapter.loadMoreModule.loadMoreFail()
                }, {
                    mAdapter.finishMore(it)
                }, { showStateView(2) })
            }
        }
        showSkeleton()
    }

    override fun initView() {
        with(binding) {
            recyclerView.layoutManager = FastScrollLinearLayoutManager(requireContext())
            recyclerView.adapter = mAdapter
            VideoProxy.bindRecycler(recyclerView)
            // retry from the error view
            stateLayout.getView(1)?.setOnClickListener(DebouncedClickListener(this@SearchListFragment))
            refreshLayout.setOnRefreshListener(this@SearchListFragment)
            mAdapter.loadMoreModule.run {
                // Load-more fires when the list is two items from its end.
                preLoadNumber = 2
                setOnLoadMoreListener { loadData() }
            }
        }
    }

    override fun lazyData() {
        super.lazyData()
        loadData(true)
    }

    override fun onBackPressed(): Boolean {
        if (mBarProxy.isUIVisible.not()) return false
        // Back first leaves full-screen video if one is showing, and otherwise falls to the
        // default handling.
        return if (VideoProxy.backFromWindowFull()) true else super.onBackPressed()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }
}

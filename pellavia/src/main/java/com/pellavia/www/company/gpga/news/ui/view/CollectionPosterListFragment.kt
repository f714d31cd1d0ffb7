/*
 * Shows a paged list of collected posters that reloads on pull-to-refresh, on load-more, on a
 * retry from the error view, and on resume after a collection-change event. Requests go through
 * the view model with the current page. The list LiveData feeds the adapter and advances the page.
 * The state LiveData ends the refresh and the loading, and chooses between the error view and a
 * load-more failure. The shared page counter ties these together: loadData(true) resets it to 1
 * before requesting.
 */
package com.pellavia.www.company.gpga.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.complete
import com.pellavia.comm.finishMore
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.comm.works.CollectWorker
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.FragNewsListBinding
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel
import com.pellavia.www.company.gpga.news.widget.FastScrollLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.therouter.TheRouter
import com.pellavia.comm.works.CollectionEvent
import com.pellavia.www.company.gpga.news.widget.SkeletonProxy
import com.pellavia.comm.apiState
import com.pellavia.comm.dismissLoading
import com.pellavia.comm.setPageData

class CollectionPosterListFragment : BaseFragment<FragNewsListBinding>(),
    OnRefreshListener {
    /**
     * The view model is scoped to this fragment, so its LiveData lives exactly as long as the
     * fragment does.
     */
    internal val mModel: NewsViewModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    /**
     * Next page to request; after page 1 is delivered it becomes 2, and loadData(true) sets it
     * back to 1.
     */
    private var page: Int = 1

    private val mAdapter: PosterAdapter by lazy { PosterAdapter(true) }
    private val mSkeletonProxy: SkeletonProxy by lazy { SkeletonProxy() }
    /**
     * Starts true so the first onResume loads page 1; a collection event sets it again so the next
     * resume reloads.
     */
    private var isChange = true

    /**
     * Load-more calls this with the default, so it requests whatever page now holds without
     * resetting it.
     */
    internal fun loadData(isFirstPage: Boolean = false) {
        if (isFirstPage) page = 1
        mModel.getCollectionPoster(page)
    }

    private fun showSkeleton() {
        mSkeletonProxy.showRecyclerViewSkeleton(
            binding.recyclerView,
            lifecycle,
            mAdapter,
            R.layout.view_poster_skeleton
        )
    }

    private fun hideSkeleton() {
        mSkeletonProxy.hide()
    }

    override fun initData() {
        // Only marks the list stale; the reload itself waits for the next onResume.
        LiveEventBus.get(Constants.COLLECTION, CollectionEvent::class.java).observe(this) {
            isChange = true
        }
        mModel.clearCollectionLiveData.observeInFragment(this) { loadData(true) }
        // page is advanced only after setPageData, so the adapter sees the page this list was
        // requested for; the callback passed to it shows state view 0.
        mModel.getCollectionPosterListLiveData.observeInFragment(this) { list ->
            mAdapter.setPageData(page, list, { showStateView(0) })
            page++
        }

        mModel.getCollectionPosterListLiveData.state.observeInFragment(this) { state ->
            state.apiState(
                completeTask = {
                    binding.refreshLayout.complete()
                    dismissLoading()
                },
                errTask = { _, _ ->
                    if (page == 1)
                        showStateView(1)
                    else
                        mAdapter.loadMoreModule.loadMoreFail()
                },
                succTask = { list ->
                    mAdapter.finishMore(list)
                },
                otherTask = {
                    showStateView(2)
                }
            )
        }
        // The skeleton stays until showStateView runs while page is still 1.
        showSkeleton()
    }

    override fun initView() {
        binding.recyclerView.layoutManager = FastScrollLinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemCollect { _, info ->
            CollectWorker.startCollect(requireContext(), true, info.id.toString(), 4)
        }
        mAdapter.setOnItemClickListener { _, view, position ->
            val url = mAdapter.getItem(position).url
            // An item with a null url is routed with an empty path.
            TheRouter.build(url ?: "")
                .navigation()
        }
        VideoProxy.bindRecycler(binding.recyclerView)
        // Retry from the error view, ignoring repeated clicks within 800 ms
        binding.stateLayout.getView(1)?.let {
            it.setOnClickListener(DebouncedClickListener(it, 800L, this))
        }
        binding.refreshLayout.setOnRefreshListener(this)
        mAdapter.loadMoreModule.preLoadNumber = 2
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }
    }

    fun showStateView(state: Int) {
        // The skeleton is only shown over the first page, so later pages leave it alone.
        if (page == 1) {
            hideSkeleton()
        }
        binding.stateLayout.setViewState(state)
    }

    override fun onResume() {
        super.onResume()
        if (isChange) {
            loadData(true)
            // Cleared after loading so later resumes don't reload until another collection event
            // arrives.
            isChange = false
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is not handled here while the bar UI is hidden; otherwise a full-screen video is
        // exited first, and only then does the default handling run.
        return if (!mBarProxy.isUIVisible) false else VideoProxy.backFromWindowFull() || super.onBackPressed()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

}

/*
 * Shows a paged list of people from LeaderViewModel with pull-to-refresh, load-more and a state
 * layout. initData registers observers for the data and its request state before the first
 * request. Each delivered page goes to the adapter with the current page number, then the counter
 * advances. Refresh and retry start again from page 1.
 */
package com.pellavia.www.company.gpga.news.ui.view

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.complete
import com.pellavia.comm.finishMore
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActLeaderBinding
import com.pellavia.www.company.gpga.news.ui.vm.LeaderViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pellavia.comm.apiState
import com.pellavia.comm.dismissLoading
import com.pellavia.comm.setPageData

/**
* @description 领导列表
*/
class LeaderActivity : BaseActivity<ActLeaderBinding>(), OnRefreshListener{

    private val mModel by lazy { ViewModelProvider(this).get(LeaderViewModel::class.java) }
    private val mAdapter by lazy { LeaderAdapter() }
    /**
     * Next page to request. It stays 1 until the first page arrives, which errTask uses to tell a
     * first-page failure from a load-more failure.
     */
    private var page = 1

    private fun showStateView(viewState: Int) {
        binding.stateLayout.setViewState(viewState)
    }

    private fun loadData(isFirstPage: Boolean = false) {
        // Resetting here makes the next delivery be treated as page 1 by setPageData.
        if (isFirstPage) page = 1
        mModel.getOfficePersonList(page)
    }

    override fun initData() {
        mModel.getOfficePersonListLiveData.observeInActivity(this){
            mAdapter.setPageData(page, it, { showStateView(0) })
            // For example, after page 1 arrives this becomes 2, so load-more asks for page 2.
            page++
        }

        mModel.getOfficePersonListLiveData.state.observeInActivity(this){
            // Errors before any page loads replace the list with state view 1; later errors only
            // mark load-more as failed.
            it.apiState(
                completeTask = {
                    binding.refreshLayout.complete()
                    dismissLoading()
                },
                errTask ={ _, _ ->
                    if (1 == page) showStateView(1)
                    else mAdapter.loadMoreModule.loadMoreFail()
                },
                succTask = {
                    mAdapter.finishMore(it)
                },
                otherTask = { showStateView(2) }
            )
        }
        mModel.getOfficePersonList(page)

        showStateView(3)
    }

    override fun initView() {
        setToolBartTitle(R.string.leader)

        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(this@LeaderActivity)
            recyclerView.adapter = mAdapter

            stateLayout.getView(1)?.apply {
                // State view 1 is the one errTask shows, so tapping it retries from page 1.
                // DebouncedClickListener gets an interval of 800.
                setOnClickListener(DebouncedClickListener(this, 800) {
                    showStateView(3)
                    loadData(true)
                })
            }

            refreshLayout.setOnRefreshListener(this@LeaderActivity)
        }

        mAdapter.loadMoreModule.apply {
            // Load-more fires early, while 2 items are still left to scroll.
            preLoadNumber = 2
            setOnLoadMoreListener { loadData() }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }
}

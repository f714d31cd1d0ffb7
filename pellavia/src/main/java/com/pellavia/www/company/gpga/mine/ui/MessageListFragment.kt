/*
 * Shows one paged list of messages, whose category is picked by type and decides the adapter,
 * view-model request and live data used. initView builds the adapter and wires load-more,
 * pull-to-refresh and the retry view, and initData observes the delivered pages and the request
 * state. Loads start from page 1 on first show, refresh or retry. Each delivered page goes to the
 * adapter with the current page number, and then page is incremented.
 */
package com.pellavia.www.company.gpga.mine.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.apiState
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.complete
import com.pellavia.comm.dismissLoading
import com.pellavia.comm.finishMore
import com.pellavia.comm.setPageData
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.gpga.mine.databinding.FragMessageListBinding
import com.pellavia.www.company.gpga.mine.entity.CommentMsgEntity
import com.pellavia.www.company.gpga.mine.entity.PushMsgEntity
import com.pellavia.www.company.gpga.mine.entity.ReplyMsgEntity
import com.pellavia.www.company.gpga.mine.entity.SystemMsgEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlin.jvm.JvmField

class MessageListFragment : BaseFragment<FragMessageListBinding>(), OnRefreshListener {

    // Message category: 2 comments, 3 replies, 4 system messages, anything else push messages
    @JvmField
    var type: Int = 1

    /**
     * Scoped to this fragment and created on first access.
     */
    private val mModel by lazy { ViewModelProvider(this).get(MessageViewModel::class.java) }

    private var mCurrentAdapter: BaseBindingAdapter<*, *>? = null
    /**
     * Next page to request. It is reset to 1 by loadData(true) and incremented after each
     * delivered page, so after page 1 arrives it is 2 and the next load-more asks for page 2.
     */
    private var page = 1

    /**
     * Only resets the counter and starts a request; the results arrive through the live data
     * observed in initData.
     */
    internal fun loadData(isFirstPage: Boolean = false) {
        if (isFirstPage) page = 1
        when (type) {
            2 -> {
                mModel.getCommentMessageList(page)
            }
            3 -> {
                mModel.getReplyMessageList(page)
            }
            4 -> {
                mModel.getSystemMessageList(page)
            }
            else -> {
                mModel.getPushMessageList(page)
            }
        }
    }

    /**
     * Passes the code straight to the state view: 0 after data is set, 1 on a failed first page, 2
     * from the last apiState callback and 3 before loading.
     */
    internal fun showStateView(state: Int) {
        binding.stateView.setViewState(state)
    }

    override fun initData() {
        val stateLiveData = when (type) {
            2 -> mModel.getCommentMessageListLiveData
            3 -> mModel.getReplyMessageListLiveData
            4 -> mModel.getSystemMessageListLiveData
            else -> mModel.getPushMessageListLiveData
        }

        // The cast adapter and entity classes must match the ones chosen by type in initView, so
        // type must not change after the adapter is built.
        stateLiveData.observeInFragment(this) {
            when (type) {
                2 -> {
                    (mCurrentAdapter as CommentMsgAdapter).setPageData(page, it as List<CommentMsgEntity>, {
                        showStateView(0)
                    })
                }
                3 -> {
                    (mCurrentAdapter as ReplyMsgAdapter).setPageData(page, it as List<ReplyMsgEntity>, { showStateView(0) })
                }
                4 -> {
                    (mCurrentAdapter as SystemMsgAdapter).setPageData(page, it as List<SystemMsgEntity>, { showStateView(0) })
                }
                else -> {
                    (mCurrentAdapter as PushMsgAdapter).setPageData(page, it as List<PushMsgEntity>, { showStateView(0) })
                }
            }
            // This runs after setPageData has received the old number, so that call sees the page
            // that was just loaded.
            page++
        }
        stateLiveData.state.observeInFragment(this) {
            it.apiState({
                binding.refreshLayout.complete()
                dismissLoading()
            }, { _, _ ->
                if (page == 1)
                    showStateView(1)
                else
                    mCurrentAdapter?.loadMoreModule?.loadMoreFail()
            }, {
                mCurrentAdapter?.finishMore(it)
            }) {
                showStateView(2)
            }
        }
        // State 3 is also set by the retry click before it reloads.
        showStateView(3)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mCurrentAdapter = when (type) {
            2 -> {
                CommentMsgAdapter()
            }
            3 -> {
                ReplyMsgAdapter()
            }
            4 -> {
                SystemMsgAdapter()
            }
            else -> {
                PushMsgAdapter()
            }
        }
        // Starts load-more once the list scrolls within 2 items of its end.
        mCurrentAdapter!!.loadMoreModule.apply {
            preLoadNumber = 2
            setOnLoadMoreListener { loadData(false) }
        }
        binding.recyclerView.adapter = mCurrentAdapter

        // Clicks on the state 1 view reload from page 1, and repeats within 800 ms are ignored.
        binding.stateView.getView(1)?.let { it.setOnClickListener(ThrottledClickListener(it, 800, this)) }
        binding.refreshLayout.setOnRefreshListener(this)
        requireContext().dividerBuilder()
            .color(SkinHelper.getColor(com.pellavia.comm.R.color.mine_line_color))
            .size(1, 0)
            .build()
            .addTo(binding.recyclerView)
    }

    override fun lazyData() {
        super.lazyData()
        loadData(true)
    }

    /**
     * Pull-to-refresh restarts from page 1, and the refresh indicator is stopped by the first
     * apiState callback.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }
}

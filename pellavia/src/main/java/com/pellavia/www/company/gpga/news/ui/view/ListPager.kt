package com.pellavia.www.company.gpga.news.ui.view

import androidx.core.view.isVisible
import android.os.*
import android.view.View
import androidx.fragment.app.*
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.pellavia.comm.*
import com.pellavia.comm.base.*
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsTabsBinding
import com.pellavia.www.company.gpga.news.databinding.FragNewsListBinding
import com.pellavia.www.company.gpga.news.widget.*

/** Pages [liveData] into [adapter] on frag_news_list: refresh, load-more, skeleton, empty and error (retry) states. */
class ListPager<T>(
    owner: LifecycleOwner, private val binding: FragNewsListBinding, val adapter: BaseQuickAdapter<T, *>,
    liveData: StateLiveData<List<T>>, skeleton: Int? = R.layout.view_news_skeleton, private val load: (page: Int) -> Unit
) {
    /** The next page to fetch. */
    var page = 1
    private val mSkeletonProxy = SkeletonProxy()

    init {
        binding.recyclerView.layoutManager = FastScrollLinearLayoutManager(binding.root.context)
        binding.recyclerView.adapter = adapter
        VideoProxy.bindRecycler(binding.recyclerView)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadData(true) }
        binding.stateLayout.getView(1)?.let { it.setOnClickListener(DebouncedClickListener(it, 800) { showStateView(3); loadData(true) }) }
        adapter.loadMoreModule.preLoadNumber = 2
        adapter.loadMoreModule.setOnLoadMoreListener { loadData() }
        liveData.observe(owner) {
            adapter.setPageData(page, it) { showStateView(0) }
            page++
        }
        liveData.state.observe(owner) { state ->
            state.apiState({ binding.refreshLayout.complete() }, { _, _ ->
                // page is still 1 only when the first page failed
                if (page == 1) showStateView(1) else adapter.loadMoreModule.loadMoreFail()
            }, { adapter.finishMore(it) }, { showStateView(2) })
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
}

/** A page that is one paged list; it loads when first shown. */
abstract class ListPagerFragment<T> : BaseFragment<FragNewsListBinding>() {
    lateinit var pager: ListPager<T>

    abstract fun createPager(): ListPager<T>

    override fun initView() {
        pager = createPager()
    }

    override fun lazyData() = pager.loadData(true)

    override fun onBackPressed(): Boolean = mBarProxy.isUIVisible && VideoProxy.backFromWindowFull()
}

/** Shows [pages] (templates of the pages made) under tabs named [titles]; a single page shows no tabs. */
fun FragmentActivity.showPages(binding: ActNewsTabsBinding, titles: List<String>, pages: List<Fragment>) {
    binding.viewPager.adapter = object : FragmentStateAdapter(this) {
        override fun getItemCount() = pages.size

        // a new page each time (same class and arguments): the pager may have destroyed the one it had
        override fun createFragment(position: Int): Fragment = pages[position].let { it.javaClass.getDeclaredConstructor().newInstance().apply { arguments = it.arguments } }
    }
    binding.tabLayout.isVisible = pages.size > 1
    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i -> tab.text = titles.getOrNull(i) }.attach()
}

package com.pellavia.www.company.gpga.news.ui.view

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.pellavia.comm.apiState
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.base.BaseFragmentStateAdapter
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.gpga.news.databinding.FragVideoListBinding
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel

/**
 * Route /news/video/list: a video column's ("DATA") items, one full-screen page each, that play in
 * turn from "INDEX"; the next page of items loads at the last one. With "BOOLEAN" the items are
 * the ones [cache] holds.
 */
class VideoListFragment : BaseFragment<FragVideoListBinding>() {
    @JvmField
    var modelId = ""
    @JvmField
    var column: ColumnEntity? = null
    @JvmField
    var initIndex = 0
    @JvmField
    var isCache = false

    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private var page = 1
    private val pages by lazy {
        object : BaseFragmentStateAdapter<NewsEntity>(this) {
            override fun createFragment(index: Int, data: NewsEntity) =
                VideoPageFragment().also { it.arguments = bundleOf("DATA" to data, "BOOLEAN" to isCache) }
        }
    }

    override fun initView() {
        binding.viewPager.adapter = pages
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (!isCache && page > 1 && position == pages.itemCount - 1) load()
            }
        })
        binding.stateView.getView(1)?.setOnClickListener { load() }
    }

    override fun initData() {
        mModel.getNewsListLiveData.observeInFragment(this) { list ->
            pages.data.addAll(list)
            pages.notifyItemRangeInserted(pages.itemCount - list.size, list.size)
            if (page++ == 1) binding.viewPager.setCurrentItem(initIndex, false)
        }
        mModel.getNewsListLiveData.state.observeInFragment(this) {
            it.apiState(succTask = { binding.stateView.setViewState(0) }, errTask = { _, _ -> if (page == 1) binding.stateView.setViewState(1) },
                otherTask = { binding.stateView.setViewState(2) })
        }
    }

    override fun lazyData() {
        if (!isCache) return load()
        pages.setList(cache)
        binding.viewPager.setCurrentItem(initIndex, false)
    }

    private fun load() {
        if (page == 1) binding.stateView.setViewState(3)
        mModel.getNewsList(page, column?.type ?: 1, column?.channelId ?: column?.id?.toIntOrNull() ?: 0, modelId)
    }

    /** Turns to the next video. */
    fun next() {
        binding.viewPager.currentItem += 1
    }

    companion object {
        /** The items a list hands the full-screen player (VideoListActivity) before opening it. */
        var cache: List<NewsEntity> = emptyList()
    }
}

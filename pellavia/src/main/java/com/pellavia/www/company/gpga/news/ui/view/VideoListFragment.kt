/*
 * Plays a column's videos one per pager page, either paged from the server or taken from the list
 * in the companion cache. VideoListFragment adds each loaded batch as pages, jumps once to the
 * start index, and asks for more on reaching the last page. Each VideoPageFragment fetches its own
 * address unless cached, plays when resumed, and on completion moves the parent pager on.
 * VideoListActivity opens cache mode by default.
 */
package com.pellavia.www.company.gpga.news.ui.view

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.*
import com.pellavia.comm.base.*
import com.pellavia.comm.entity.*
import com.pellavia.comm.utils.*
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsListBinding
import com.pellavia.www.company.gpga.news.databinding.FragVideoListBinding
import com.pellavia.www.company.gpga.news.databinding.FragVideoPageBinding
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel

/** Route /news/video/list: a video column ("DATA") a page a video from "INDEX"; with "BOOLEAN" the ones in [cache]. */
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
    /**
     * Each page gets its item and the cache flag as arguments.
     */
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
                // Only server lists page on. page > 1 means a first batch arrived, so landing on
                // the last item (e.g. 9 of 10) asks for the next batch.
                if (!isCache && page > 1 && position == pages.itemCount - 1) load()
            }
        })
        binding.stateView.getView(1)?.setOnClickListener { load() }
    }

    override fun initData() {
        mModel.getNewsListLiveData.observeInFragment(this) { list ->
            pages.data.addAll(list)
            // The new items start at itemCount less their count, so 10 pages plus 5 new ones
            // inserts positions 10 to 14.
            pages.notifyItemRangeInserted(pages.itemCount - list.size, list.size)
            // page goes from 1 to 2 on the first batch, and only that batch jumps to initIndex,
            // without animation.
            if (page++ == 1) binding.viewPager.setCurrentItem(initIndex, false)
        }
        mModel.getNewsListLiveData.state.observeInFragment(this) {
            // The error view appears only while nothing has loaded yet (page still 1).
            it.apiState(errTask = { _, _ -> if (page == 1) binding.stateView.setViewState(1) }, succTask = { binding.stateView.setViewState(0) },
                otherTask = { binding.stateView.setViewState(2) })
        }
    }

    override fun lazyData() {
        // Cache mode makes no request; its pages come from cache.
        if (!isCache) return load()
        pages.setList(cache)
        binding.viewPager.setCurrentItem(initIndex, false)
    }

    private fun load() {
        if (page == 1) binding.stateView.setViewState(3)
        // Uses the same channel fallback as the news list: channelId, then the column id as a
        // number, then 0.
        mModel.getNewsList(page, column?.type ?: 1, column?.channelId ?: column?.id?.toIntOrNull() ?: 0, modelId)
    }

    fun next() {
        // ViewPager2 clamps this to the last page, and the change fires onPageSelected, which may
        // load more.
        binding.viewPager.currentItem += 1
    }

    companion object {
        /** The items a list hands VideoListActivity before opening it. */
        var cache: List<NewsEntity> = emptyList()
    }
}

/** A video ("DATA") that plays while shown and posts VIDEO_PLAY_END at its end; a cached one ("BOOLEAN") plays its own address. */
class VideoPageFragment : BaseFragment<FragVideoPageBinding>(), VideoLifecycleObserver {
    @JvmField
    var entity: NewsEntity? = null
    @JvmField
    var isCache = false

    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private var videoUrl: String? = null

    override fun initView() {
        lifecycle.addObserver(this)
        binding.titleTv.text = entity?.title
        // A cached item already carries its address, so onVideoResume plays it without a request.
        if (isCache) videoUrl = entity?.videoUrl
        binding.videoView.setOnCompletionListener {
            LiveEventBus.get(Constants.VIDEO_PLAY_END, NewsEntity::class.java).post(entity)
            (parentFragment as? VideoListFragment)?.next()
        }
    }

    override fun initData() {
        mModel.getVideoPageLiveData.observeInFragment(this) {
            binding.titleTv.text = it.title
            videoUrl = it.videoUrl
            // When the page is not resumed, the address is kept, and the next onVideoResume plays
            // it.
            if (isResumed) play()
        }
    }

    override fun onVideoResume() {
        // The first resume fetches the video page by contentid (or 0), and later resumes play the
        // kept address.
        if (videoUrl == null) mModel.getVideoPage(entity?.contentid ?: 0) else play()
    }

    private fun play() = VideoProxy.play(binding.videoView, videoUrl.orEmpty())
}

/** Route /news/videoList: the videos in VideoListFragment.cache from "INDEX". */
class VideoListActivity : BaseActivity<ActNewsListBinding>() {
    @JvmField
    var initIndex = 0
    @JvmField
    var isCache = true

    override fun initView() {
        // No "DATA" column is passed, so with isCache the pages come from VideoListFragment.cache.
        val fragment = VideoListFragment().also { it.arguments = bundleOf("INDEX" to initIndex, "BOOLEAN" to isCache) }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
    }
}

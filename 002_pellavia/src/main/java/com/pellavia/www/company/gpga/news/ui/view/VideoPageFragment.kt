package com.pellavia.www.company.gpga.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.utils.VideoLifecycleObserver
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.www.company.gpga.news.databinding.FragVideoPageBinding
import com.pellavia.www.company.gpga.news.ui.vm.NewsViewModel

/**
 * One video ("DATA") of a full-screen list: it plays while its page is shown and is released when
 * the page pauses; at its end it reports VIDEO_PLAY_END and the list turns to the next one. A
 * cached item ("BOOLEAN") plays its own address.
 */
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
            if (isResumed) play()
        }
    }

    override fun onVideoResume() {
        if (videoUrl == null) mModel.getVideoPage(entity?.contentid ?: 0) else play()
    }

    private fun play() = VideoProxy.play(binding.videoView, videoUrl.orEmpty())
}

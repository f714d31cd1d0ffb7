package com.pellavia.www.company.gpga.news.ui.view

import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.utils.VideoLifecycleObserver
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.www.company.gpga.news.databinding.ActLiveBinding

/** Route /news/live: the live broadcast at "URL"; it stops when the screen pauses. */
class LiveActivity : BaseActivity<ActLiveBinding>(), VideoLifecycleObserver {
    @JvmField
    var url = ""

    override fun initView() {
        lifecycle.addObserver(this)
    }

    override fun onVideoResume() = VideoProxy.play(binding.videoView, url)
}

package com.pellavia.www.company.gpga.news.ui.view


/** Route /news/videoIndex: the video tab of a model ("ID"): its video columns as tabs. */
class VideoFragment : NewsFragment() {
    override fun initView() {
        super.initView()
        binding.locationTv.isVisible = false
        binding.subscribeTv.isVisible = false
    }
}

package com.pellavia.www.company.gpga.news.ui.view

import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsListBinding

/** Route /news/videoList: the videos VideoListFragment.cache holds, full screen, from "INDEX". */
class VideoListActivity : BaseActivity<ActNewsListBinding>() {
    @JvmField
    var initIndex = 0
    @JvmField
    var isCache = true

    override fun initView() {
        val fragment = VideoListFragment().also { it.arguments = bundleOf("INDEX" to initIndex, "BOOLEAN" to isCache) }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
    }
}

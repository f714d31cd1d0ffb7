package com.pellavia.www.company.gpga.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsListBinding
import com.pellavia.www.company.gpga.news.ui.vm.LeaderViewModel

/** Route /news/leaderInfo: a leader's ("ID") profile. */
class LeaderInfoActivity : BaseActivity<ActNewsListBinding>() {
    @JvmField
    var leaderId = 0
    private val mModel by lazy { ViewModelProvider(this)[LeaderViewModel::class.java] }

    override fun initData() {
        setToolBartTitle(R.string.screen_profile)
        mModel.getLeaderInfoLiveData.observeInActivity(this) {
            binding.headTv.isVisible = true
            binding.headTv.text = listOfNotNull(it.name, it.job, it.resume).joinToString("\n\n")
        }
        mModel.getLeaderInfo(leaderId)
    }
}

package com.pellavia.www.company.gpga.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.loadURI
import com.pellavia.www.company.gpga.news.databinding.ActNewsTabsBinding
import com.pellavia.www.company.gpga.news.ui.vm.LeaderViewModel
import com.therouter.TheRouter

/** Route /news/leaderDetails: a leader ("ID") and the leader's items; the name opens the profile. */
class LeaderDetailsActivity : BaseActivity<ActNewsTabsBinding>() {
    @JvmField
    var leaderId = 0
    private val mModel by lazy { ViewModelProvider(this)[LeaderViewModel::class.java] }

    override fun initView() {
        showPages(binding, emptyList(), listOf(LeaderNewsListFragment().also { it.arguments = bundleOf("ID" to leaderId) }))
        binding.headLayout.setOnClickListener { TheRouter.build("/news/leaderInfo").withInt("ID", leaderId).navigation() }
    }

    override fun initData() {
        mModel.getLeaderInfoLiveData.observeInActivity(this) {
            setToolBartTitle(it.name.orEmpty())
            binding.headLayout.isVisible = true
            binding.avatarIv.loadURI(it.avatar.orEmpty())
            binding.nameTv.text = it.name
            binding.summaryTv.text = it.job
        }
        mModel.getLeaderInfo(leaderId)
    }
}

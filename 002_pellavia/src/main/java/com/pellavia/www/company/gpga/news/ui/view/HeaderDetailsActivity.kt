package com.pellavia.www.company.gpga.news.ui.view

import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.loadURI
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsTabsBinding
import com.pellavia.www.company.gpga.news.entity.HeaderEntity

/** Route /news/headerDetails: an account ("DATA"), its items and the QR code of its page. */
class HeaderDetailsActivity : BaseActivity<ActNewsTabsBinding>() {
    @JvmField
    var info: HeaderEntity? = null

    override fun initView() {
        val info = info ?: HeaderEntity()
        setToolBartTitle(info.name.orEmpty())
        binding.headLayout.isVisible = true
        binding.avatarIv.loadURI(info.avatar.orEmpty())
        binding.nameTv.text = info.name
        binding.summaryTv.text = info.summary
        showPages(
            binding, listOf(resources.getStringArray(R.array.screen_tabs)[0], getString(R.string.screen_qr_code)),
            listOf(HeaderNewsListFragment().also { it.arguments = bundleOf("ID" to (info.id ?: 0)) },
                HeaderQrCodeFragment().also { it.arguments = bundleOf("DATA" to info) })
        )
    }
}

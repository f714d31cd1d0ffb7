package com.pellavia.www.company.gpga.news.ui.view

import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsTabsBinding

/** Route /news/record: what the user read, news and specials, each with its clear. */
class RecordActivity : BaseActivity<ActNewsTabsBinding>() {
    private val pages = listOf(1, 3).map { type -> RecordListFragment().also { it.arguments = bundleOf("TYPE" to type) } }

    override fun initView() {
        setToolBartTitle(R.string.screen_record)
        val tabs = resources.getStringArray(R.array.screen_tabs)
        showPages(binding, listOf(tabs[0], tabs[2]), pages)
        binding.actionTv.isVisible = true
        binding.actionTv.setText(R.string.screen_clear)
        binding.actionTv.setOnClickListener { pages[binding.viewPager.currentItem].clear() }
    }
}

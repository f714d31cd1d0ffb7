package com.pellavia.www.company.gpga.news.ui.view

import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ActNewsTabsBinding

/** Route /news/collection: what the user collected, news, videos, specials (each with its clear) and posters. */
class CollectionActivity : BaseActivity<ActNewsTabsBinding>() {
    private val pages = listOf(1, 2, 3).map { type -> CollectionListFragment().also { it.arguments = bundleOf("TYPE" to type) } } + CollectionPosterListFragment()

    override fun initView() {
        setToolBartTitle(R.string.screen_collection)
        showPages(binding, resources.getStringArray(R.array.screen_tabs).toList(), pages)
        binding.actionTv.isVisible = true
        binding.actionTv.setText(R.string.screen_clear)
        binding.actionTv.setOnClickListener { (pages[binding.viewPager.currentItem] as? CollectionListFragment)?.clear() }
    }
}

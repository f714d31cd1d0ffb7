package com.pellavia.www.company.gpga.news.ui.view

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.pellavia.www.company.gpga.news.databinding.ActNewsTabsBinding

/** Shows [pages] under tabs named [titles]; a single page shows no tabs. */
fun FragmentActivity.showPages(binding: ActNewsTabsBinding, titles: List<String>, pages: List<Fragment>) {
    binding.viewPager.adapter = object : FragmentStateAdapter(this) {
        override fun getItemCount() = pages.size

        override fun createFragment(position: Int) = pages[position]
    }
    binding.tabLayout.isVisible = pages.size > 1
    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i -> tab.text = titles[i] }.attach()
}

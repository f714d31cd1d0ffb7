package com.pellavia.www.company.gpga.news.ui.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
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
    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i -> tab.text = titles.getOrNull(i) }.attach()
}

/** Whether the view shows (core-ktx's, which the class path lacks). */
internal var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/** A page's arguments (core-ktx's, for Int, Boolean, String and Parcelable values). */
internal fun bundleOf(vararg pairs: Pair<String, Any?>) = Bundle().apply {
    for ((key, value) in pairs) when (value) {
        is Int -> putInt(key, value)
        is Boolean -> putBoolean(key, value)
        is String -> putString(key, value)
        is Parcelable -> putParcelable(key, value)
    }
}

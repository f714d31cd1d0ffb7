/*
 * Keeps the page items in its own list and makes each page from its item through the abstract
 * two-argument createFragment.
 */
package com.pellavia.comm.base

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of a ViewPager2, one for each item of [data]. */
abstract class BaseFragmentStateAdapter<T> : FragmentStateAdapter {
    constructor(activity: FragmentActivity) : super(activity)
    constructor(fragment: Fragment) : super(fragment)

    val data = mutableListOf<T>()

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment = createFragment(position, data[position])

    abstract fun createFragment(index: Int, data: T): Fragment
}

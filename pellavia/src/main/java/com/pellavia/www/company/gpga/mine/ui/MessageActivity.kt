/*
 * Shows four message tabs in a ViewPager, each a MessageListFragment given a type number, with tab
 * titles wired by TabLayoutMediator.
 */
package com.pellavia.www.company.gpga.mine.ui

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.BaseFragmentStateAdapter
import com.pellavia.www.company.gpga.mine.R
import com.pellavia.www.company.gpga.mine.databinding.ActMessageBinding

/** Route /mine/message: the user's comments, replies, system and push messages, a tab each. */
class MessageActivity : BaseActivity<ActMessageBinding>() {
    private val titles = intArrayOf(R.string.mine_msg_comment, R.string.mine_msg_reply, R.string.mine_msg_system, R.string.mine_msg_push)

    override fun initView() {
        setToolBartTitle(R.string.mine_messages)
        // Position i gets type list[i] and, below, title titles[i]. For example, the first tab,
        // titled with the comment string, gets type 2. Reordering one list without the other
        // mismatches titles and contents.
        binding.viewPager.adapter = object : BaseFragmentStateAdapter<Int>(this) {
            override fun createFragment(index: Int, data: Int): Fragment = MessageListFragment().apply { type = data }
        }.apply { setList(listOf(2, 3, 4, 1)) }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.setText(titles[position]) }.attach()
    }
}

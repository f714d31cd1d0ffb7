package com.pellavia.www.company.gpga.news.ui.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.www.company.gpga.news.ui.vm.LeaderEntity
import com.therouter.TheRouter

/** Leaders by name and office; a tap opens the leader's page. */
class LeaderAdapter : BaseQuickAdapter<LeaderEntity, BaseViewHolder>(android.R.layout.simple_list_item_2), LoadMoreModule {
    init {
        setOnItemClickListener { _, _, position ->
            TheRouter.build("/news/leaderDetails").withInt("ID", getItem(position).id ?: 0).navigation()
        }
    }

    override fun convert(holder: BaseViewHolder, item: LeaderEntity) {
        holder.setText(android.R.id.text1, item.name).setText(android.R.id.text2, item.job)
    }
}

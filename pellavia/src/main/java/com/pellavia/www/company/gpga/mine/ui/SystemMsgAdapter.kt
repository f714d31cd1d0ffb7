/*
 * Binds system message entities into list rows showing a title and a day-formatted time, with
 * load-more support mixed in through LoadMoreModule.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.gpga.mine.databinding.ItemMsgSystemBinding
import com.pellavia.www.company.gpga.mine.entity.SystemMsgEntity
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule

class SystemMsgAdapter :
    BaseBindingAdapter<SystemMsgEntity, ItemMsgSystemBinding>(), LoadMoreModule {
    /**
     * A null title becomes empty text; a null, zero or negative addTime leaves the time blank
     * rather than formatting it.
     */
    override fun convert(holder: BindingViewHolder<ItemMsgSystemBinding>, item: SystemMsgEntity) {
        val binding = holder.binding
        binding.tvTitle.text = item.title ?: ""
        // addTime is given in seconds
        binding.tvTime.text = item.addTime?.takeIf { it > 0 }?.let {
            TimeUtils.millis2String(it * 1000, "yyyy-MM-dd")
        } ?: ""
    }
}

/*
 * Fills each push-message row from a PushMsgEntity, showing a null title or content as empty text
 * and the creation time as a date. LoadMoreModule adds the adapter library's load-more paging
 * support.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.gpga.mine.databinding.ItemMsgPushBinding
import com.pellavia.www.company.gpga.mine.entity.PushMsgEntity
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule

class PushMsgAdapter : BaseBindingAdapter<PushMsgEntity, ItemMsgPushBinding>(), LoadMoreModule {
    override fun convert(holder: BindingViewHolder<ItemMsgPushBinding>, item: PushMsgEntity) {
        holder.binding.run {
            tvTitle.text = item.title ?: ""
            tvContent.text = item.content ?: ""
            // create_time holds seconds, e.g. 86400 becomes 86400000 ms; null or non-positive
            // values leave tvTime empty.
            tvTime.text = if ((item.create_time ?: 0L) > 0L) {
                TimeUtils.millis2String(item.create_time!! * 1000, "yyyy-MM-dd")
            } else ""
            // The listener is set again on every bind because rows are recycled, so it always
            // holds the current item.
            holder.itemView.setOnClickListener(DebouncedClickListener(holder.itemView, 800, item))
        }

    }
}

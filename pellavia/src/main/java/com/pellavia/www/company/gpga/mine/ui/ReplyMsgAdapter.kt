/*
 * Binds a reply message row: the replier's nickname, the reply, the comment replied to and the
 * date, each blank when null. LoadMoreModule adds paging.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.gpga.mine.databinding.ItemMsgReplyBinding
import com.pellavia.www.company.gpga.mine.entity.ReplyMsgEntity

class ReplyMsgAdapter : BaseBindingAdapter<ReplyMsgEntity, ItemMsgReplyBinding>(), LoadMoreModule {
    override fun convert(holder: BindingViewHolder<ItemMsgReplyBinding>, item: ReplyMsgEntity) = holder.binding {
        tvName.text = item.nickname ?: ""
        tvContent.text = item.content ?: ""
        tvComment.text = item.comment ?: ""
        // Seconds times 1000 gives milliseconds; 60 becomes 60000 before yyyy-MM-dd formatting.
        tvTime.text = item.addTime?.let { TimeUtils.millis2String(it * 1000, "yyyy-MM-dd") } ?: ""
    }
}

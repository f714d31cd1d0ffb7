/*
 * Binds a comment message row: title, content and date, each blank when null. LoadMoreModule lets
 * the list fetch further pages.
 */
package com.pellavia.www.company.gpga.mine.ui

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.gpga.mine.databinding.ItemMsgCommentBinding
import com.pellavia.www.company.gpga.mine.entity.CommentMsgEntity

class CommentMsgAdapter : BaseBindingAdapter<CommentMsgEntity, ItemMsgCommentBinding>(), LoadMoreModule {
    override fun convert(holder: BindingViewHolder<ItemMsgCommentBinding>, item: CommentMsgEntity) = holder.binding {
        tvTitle.text = item.title ?: ""
        tvContent.text = item.content ?: ""
        // addTime is in seconds, so it is scaled to milliseconds before formatting as yyyy-MM-dd;
        // 1,000 becomes 1,000,000.
        tvTime.text = item.addTime?.let { TimeUtils.millis2String(it * 1000, "yyyy-MM-dd") } ?: ""
    }
}

package com.pellavia.www.company.gpga.news.ui.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.www.company.gpga.news.entity.CommentEntity

/** An item's comments: who and when, then what they wrote. */
class CommentAdapter : BaseQuickAdapter<CommentEntity, BaseViewHolder>(android.R.layout.simple_list_item_2), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CommentEntity) {
        holder.setText(android.R.id.text1, "${item.nickname.orEmpty()}  ${item.time.orEmpty()}").setText(android.R.id.text2, item.content)
    }
}

package com.pellavia.www.company.gpga.news.ui.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.gpga.news.R

/** A special's columns in a row; choosing one posts its channel id to [subColumnLiveData]. */
class SpecialColumnAdapter : BaseQuickAdapter<ColumnEntity, BaseViewHolder>(android.R.layout.simple_list_item_1) {
    val subColumnLiveData = StateLiveData<Int>()

    init {
        setOnItemClickListener { _, _, position ->
            subColumnLiveData.value = getItem(position).channelId
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: ColumnEntity) {
        val selected = item.channelId == (subColumnLiveData.value ?: data.firstOrNull()?.channelId)
        holder.setText(android.R.id.text1, item.channelName)
            .setTextColor(android.R.id.text1, SkinHelper.getColor(if (selected) R.color.colorPrimary else R.color.secondaryText))
    }
}

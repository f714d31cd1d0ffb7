/*
 * Binds one horizontal sub-column chip. The item's isSelected flag picks either the selected or
 * the normal skin resources for the cell background, the text colour and the text background. The
 * channel name is then set.
 */
package com.pellavia.www.company.gpga.news.ui.adapter

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ItemNewsSubColumn2ChildBinding

//子栏目--横向
class NewsSubColumnHorizontalAdapter :
    BaseBindingAdapter<ColumnEntity, ItemNewsSubColumn2ChildBinding>() {

    override fun convert(
        holder: BindingViewHolder<ItemNewsSubColumn2ChildBinding>,
        item: ColumnEntity
    ) {
        val binding = holder.binding
        // Each branch sets all three properties, so a recycled view never mixes the selected and
        // normal looks.
        if (item.isSelected) {
            binding.bgLayout.setBackgroundDrawable(SkinHelper.getDrawable(R.drawable.item_column_select_bg))
            binding.nameTv.setTextColor(SkinHelper.getColor(R.color.white))
            binding.nameTv.setBackgroundDrawable(SkinHelper.getDrawable(R.drawable.item_column2_text_select_bg))
        } else {
            binding.bgLayout.setBackgroundDrawable(SkinHelper.getDrawable(R.drawable.item_column_bg))
            binding.nameTv.setTextColor(SkinHelper.getColor(R.color.primaryText))
            binding.nameTv.setBackgroundDrawable(SkinHelper.getDrawable(R.drawable.item_column2_text_bg))
        }
        // A null name shows empty text instead of text left over from the previous item.
        binding.nameTv.text = item.channelName ?: ""
    }

}

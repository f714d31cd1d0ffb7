/*
 * Binds one cell of the sub-column category grid that NewsSubColumnClsItemProvider hosts. The
 * isSelected flag set by that provider's click handler decides whether the cell shows the skin's
 * highlight background. The cell then loads its icon and shows its name.
 */
package com.pellavia.www.company.gpga.news.ui.adapter

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.loadURI
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.gpga.news.R
import com.pellavia.www.company.gpga.news.databinding.ItemNewsSubColumnClsChildBinding

//子栏目分类
class NewsSubColumnClsAdapter :
    BaseBindingAdapter<ColumnEntity, ItemNewsSubColumnClsChildBinding>() {

    override fun convert(
        holder: BindingViewHolder<ItemNewsSubColumnClsChildBinding>,
        item: ColumnEntity
    ) {
        val binding = holder.binding
        if (item.isSelected) {
            binding.bgLayout.setBackgroundDrawable(SkinHelper.getDrawable(R.drawable.ic_column_cls_bg))
        } else {
            // Views are recycled, so an unselected cell must clear its background explicitly, or
            // it would keep the highlight from an earlier selected item.
            binding.bgLayout.setBackgroundDrawable(null)
        }
        // A null icon or name falls back to an empty string, so no text from an earlier binding
        // stays on a recycled view.
        binding.iconIv.loadURI(item.channelIcon ?: "")
        binding.nameTv.text = item.channelName ?: ""
    }

}

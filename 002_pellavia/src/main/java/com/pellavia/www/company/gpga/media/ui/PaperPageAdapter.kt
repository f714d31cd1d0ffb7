package com.pellavia.www.company.gpga.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.loadURI
import com.pellavia.www.company.gpga.media.databinding.ItemPaperPageBinding
import com.pellavia.www.company.gpga.media.entity.Data2

/** A newspaper page: its picture and name. */
class PaperPageAdapter : BaseBindingAdapter<Data2, ItemPaperPageBinding>() {
    override fun convert(holder: BindingViewHolder<ItemPaperPageBinding>, item: Data2) {
        holder.binding.apply {
            pageIv.loadURI(item.pic.orEmpty())
            nameTv.text = item.news_name
        }
    }
}

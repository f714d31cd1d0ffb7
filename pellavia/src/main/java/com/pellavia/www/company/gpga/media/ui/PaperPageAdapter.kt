/*
 * Binds each newspaper page in the pager: the picture is loaded from pic, with an empty string
 * when pic is null, and the page name is set as text.
 */
package com.pellavia.www.company.gpga.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.loadURI
import com.pellavia.www.company.gpga.media.databinding.ItemPaperPageBinding
import com.pellavia.www.company.gpga.media.entity.PaperPageEntity

/** A newspaper page: its picture and name. */
class PaperPageAdapter : BaseBindingAdapter<PaperPageEntity, ItemPaperPageBinding>() {
    override fun convert(holder: BindingViewHolder<ItemPaperPageBinding>, item: PaperPageEntity) {
        holder.binding.apply {
            pageIv.loadURI(item.pic.orEmpty())
            nameTv.text = item.news_name
        }
    }
}

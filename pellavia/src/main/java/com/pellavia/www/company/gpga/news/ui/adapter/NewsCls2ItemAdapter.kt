/*
 * Binds each media entry to a child cell: it loads the entry's icon and, on a debounced tap,
 * starts that media with the column id given to the constructor.
 */
package com.pellavia.www.company.gpga.news.ui.adapter

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.debounceClick
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.comm.loadURI
import com.pellavia.www.company.gpga.news.databinding.ItemNewsCls2ChildBinding

import com.pellavia.comm.start

/**
 * Child item showing a media icon; a click opens the media within the given column.
 */
class NewsCls2ItemAdapter(private val columnId: Int? = null) :
    BaseBindingAdapter<NewsMediaEntity, ItemNewsCls2ChildBinding>() {

    override fun convert(holder: BindingViewHolder<ItemNewsCls2ChildBinding>, item: NewsMediaEntity) {
        holder.binding {
            // A null icon becomes an empty string, so loadURI always receives a non-null value.
            iconIv.loadURI(item.icon ?: "")
        }
        // The listener is set inside convert, so its lambda captures the item bound to this holder
        // on this call.
        holder.itemView.debounceClick {
            item.start(columnId)
        }
    }
}

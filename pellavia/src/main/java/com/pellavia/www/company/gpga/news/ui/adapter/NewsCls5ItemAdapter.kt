/*
 * Binds each shortcut entity into a child row. The picture loads from its icon, the title shows
 * only when there is one, and a debounced tap starts the entity with the adapter's column id,
 * which is null when none was given.
 */
package com.pellavia.www.company.gpga.news.ui.adapter

import android.view.View
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.debounceClick
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.comm.loadURI
import com.pellavia.comm.start
import com.pellavia.www.company.gpga.news.databinding.ItemNewsClsChildBinding

/** A shortcut's picture, the title under it when it has one; a tap opens it within the column. */
class NewsCls5ItemAdapter(private val columnId: Int? = null) : BaseBindingAdapter<NewsMediaEntity, ItemNewsClsChildBinding>() {
    override fun convert(holder: BindingViewHolder<ItemNewsClsChildBinding>, item: NewsMediaEntity) {
        holder.binding {
            iconIv.loadURI(item.icon.orEmpty())
            titleTv.text = item.title.orEmpty()
            // A null or empty title sets the text view to GONE, so it takes no space and the
            // picture stands alone.
            titleTv.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        holder.itemView.debounceClick { item.start(columnId) }
    }
}

/*
 * Binds group members as cards: the picture loads from the thumbnail and the title is set, with
 * null fields bound as empty strings. A debounced tap hands the entity to
 * NewsMediaNavigator.start.
 */
package com.pellavia.www.company.gpga.news.ui.adapter

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.debounceClick
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.loadURI
import com.pellavia.comm.utils.NewsMediaNavigator
import com.pellavia.www.company.gpga.news.databinding.ItemNewsVideoListChildBinding

/** Items as cards (picture and title) inside a list row; a tap opens the item. */
class NewsVideoListAdapter : BaseBindingAdapter<NewsEntity, ItemNewsVideoListChildBinding>() {
    override fun convert(holder: BindingViewHolder<ItemNewsVideoListChildBinding>, item: NewsEntity) {
        holder.binding {
            imageIv.loadURI(item.thumb.orEmpty())
            titleTv.text = item.title.orEmpty()
        }
        // Set on each bind, so the tap opens the item shown now rather than one from a recycled
        // holder.
        holder.itemView.debounceClick { NewsMediaNavigator.start(item) }
    }
}

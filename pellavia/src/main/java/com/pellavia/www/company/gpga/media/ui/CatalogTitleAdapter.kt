/*
 * Shows each NewsTitle's cleaned-up title in the nested list that CatalogAdapter builds for each
 * section.
 */
package com.pellavia.www.company.gpga.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.gpga.media.databinding.ItemCatalogTitleBinding
import com.pellavia.www.company.gpga.media.entity.NewsTitle

class CatalogTitleAdapter : BaseBindingAdapter<NewsTitle, ItemCatalogTitleBinding>() {
    override fun convert(holder: BindingViewHolder<ItemCatalogTitleBinding>, item: NewsTitle) {
        holder.binding.apply {
            // Removes literal two-backslash-then-n or -r sequences, not real line breaks; trim
            // runs first, so spaces next to them stay.
            itemCatalogTitleTitleTv.text = item.news_title?.trim()?.replace("\\\\n","")?.replace("\\\\r","")
        }
    }
}

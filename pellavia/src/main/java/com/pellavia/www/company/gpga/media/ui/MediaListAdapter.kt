/*
 * Fills each media list row with the entry's logo image and its name.
 */
package com.pellavia.www.company.gpga.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.loadURI
import com.pellavia.www.company.gpga.media.databinding.ItemMediaListBinding
import com.pellavia.www.company.gpga.media.entity.MediaListEntity

class MediaListAdapter : BaseBindingAdapter<MediaListEntity, ItemMediaListBinding>() {
    override fun convert(holder: BindingViewHolder<ItemMediaListBinding>, item: MediaListEntity) {
        holder.binding.apply {
            // A null logo is replaced by an empty string, so loadURI is always given a non-null
            // value.
            iconIv.loadURI(item.logo ?: "")
            nameTv.text = item.name
        }
    }
}

/*
 * Binds each MediaEntity row, loading its pic into mediaIv and showing its name in mediaTitleTv.
 */
package com.pellavia.www.company.gpga.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.MediaEntity
import com.pellavia.www.company.gpga.media.databinding.ItemMediaBinding

class MediaAdapter : BaseBindingAdapter<MediaEntity, ItemMediaBinding>() {
    override fun convert(holder: BindingViewHolder<ItemMediaBinding>, item: MediaEntity) {
        holder.binding.apply {
            // The image comes from pic read as a URI string; no placeholder or error image is set
            // here.
            mediaIv.setImageURI(item.pic)
            mediaTitleTv.text = item.name
        }
    }
}

/*
 * Binds each MediaListEntity as a named item whose background and text color follow its isSelect
 * flag, both looked up through SkinHelper so they match the current skin.
 */
package com.pellavia.www.company.gpga.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.gpga.media.R
import com.pellavia.www.company.gpga.media.databinding.ItemMediaTvBinding
import com.pellavia.www.company.gpga.media.entity.MediaListEntity

class MediaFMAdapter : BaseBindingAdapter<MediaListEntity, ItemMediaTvBinding>() {
    override fun convert(holder: BindingViewHolder<ItemMediaTvBinding>, item: MediaListEntity) {
        holder.binding.apply {
            nameTv.text = item.name
            // isSelect is read only when a row binds, so after it changes the row must be bound
            // again before its look updates.
            backgroundView.background =  SkinHelper.getDrawable(if(item.isSelect)R.drawable.tv_rectangle_background_select else R.drawable.tv_rectangle_background_normal)
            nameTv.setTextColor(SkinHelper.getColor(if(item.isSelect)R.color.tv_text_color_select else R.color.media_item_text_color2))

        }
    }
}

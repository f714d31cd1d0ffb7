/*
 * Fills each cell with an entry's live_name and picks its background and text colour from
 * isSelect, loading both through SkinHelper so they follow the current skin.
 */
package com.pellavia.www.company.gpga.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.gpga.media.R
import com.pellavia.www.company.gpga.media.databinding.ItemMediaTvBinding
import com.pellavia.www.company.gpga.media.entity.MediaTvEntity

class MediaTvAdapter : BaseBindingAdapter<MediaTvEntity, ItemMediaTvBinding>() {
    override fun convert(holder: BindingViewHolder<ItemMediaTvBinding>, item: MediaTvEntity) {
        holder.binding.apply {
            nameTv.text = item.live_name
            // The background and text colour are set on every bind, for both selected and
            // unselected items, so a recycled view never keeps the look of the item it showed
            // before.
            backgroundView.background = SkinHelper.getDrawable(
                if (item.isSelect) R.drawable.tv_rectangle_background_select else R.drawable.tv_rectangle_background_normal
            )
            nameTv.setTextColor(SkinHelper.getColor(if (item.isSelect) R.color.tv_text_color_select else R.color.media_item_text_color2))
        }
    }
}
